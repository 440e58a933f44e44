/*
 * Renders a solo-series progress bar from a W3EventProgressBarViewData. It shows a bar sized and
 * colored from the data, an optional title, a counter text over the bar or moved below it, and a
 * row of reward images spaced by each level's required progress. updateData and
 * updateDataWithAnimation store the data in eventData, and both go through applyData, which resets
 * the bar's params and rebuilds the reward row on each call. onLayout reruns applyData once the
 * bar's width is first known, so that a right margin can be applied. Every constructor runs
 * initViews, so the bound views and the injected drawable exist before any update.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3SoloSeriesProgressBarView extends FrameLayout {

    /**
     * Set by injection in initViews; used only when the data asks for segments, and given new data
     * on every applyData call.
     */
    @Inject
    W3ProgressBarDrawable progressBarDrawable;

    @BindView(R.id.solo_series_progress_bar_layout)
    protected LinearLayout mProgressBarRootLayout;

    @BindView(R.id.progress_bar_container)
    protected FrameLayout mProgressBarContainer;

    @BindView(R.id.progress_bar_title)
    protected TextView mProgressBarTitle;

    @BindView(R.id.solo_series_reward_container)
    protected LinearLayout mRewardContainer;

    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    @BindView(R.id.progress_bar_counter)
    protected TextView mProgressBarCounter;
    /**
     * A layered drawable whose background and progress layers are found by id; used when segments
     * are off and tinted with the data's colors.
     */
    @BindDrawable(R.drawable.generic_progress_bar)
    protected Drawable mGenericProgressBar;

    /**
     * Duration of a full fill from 0 to 1. Each animation scales it by the progress gained: going
     * from 0.1 to 0.35 takes 3000 * 0.25 = 750 ms.
     */
    private final int animationDurationMs = 3000;
    /**
     * The last data passed in, null until the first update; onLayout and updateCounterText read it
     * again later.
     */
    W3EventProgressBarViewData eventData;
    // Full width of the progress bar, shrunk by the right margin when one is given
    int fullWidth = -1; // Width can only be determined after onLayout

    public W3SoloSeriesProgressBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public W3SoloSeriesProgressBarView(@NonNull Context context,
                                       @Nullable AttributeSet attrs,
                                       @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's views as children and returns
        // this view, which ButterKnife binds from. Injection follows, so progressBarDrawable is
        // set before any applyData.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.solo_series_progress_bar, this));
        W3ComponentProvider.get().inject(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first measured width is kept. Later layouts, after applyData has narrowed the
        // bar, would otherwise keep shrinking the base the margin is subtracted from. Data that
        // came before this first layout gets its right margin now.
        if (fullWidth == -1) {
            fullWidth = mProgressBar.getWidth();
            if (eventData != null && eventData.progressBarRightMarginDp() != null) {
                applyData(false, 0.0f);
            }
        }
    }

    /**
     * Shows the data at once with no animation. applyData reads eventData, so the field is set
     * first, and the data must not be null.
     */
    public void updateData(W3EventProgressBarViewData data) {
        eventData = data;
        applyData(false, 0.0f);
    }

    /**
     * previousProgress is a 0 to 1 fraction on the same scale as progress(); both the counter and
     * the bar animate from it to the new progress.
     */
    public void updateDataWithAnimation(W3EventProgressBarViewData data, float previousProgress) {
        eventData = data;
        applyData(true, previousProgress);
    }

    private void applyData(boolean animate, float previousProgress) {
        // The reward row is rebuilt from scratch on each call, so repeated updates don't stack
        // images.
        mRewardContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressBar.getLayoutParams();
        // The height is set on every call; only the width and gravity depend on the margin below.
        layoutParams.height = UIUtils.convertDpToPixels(eventData.progressBarHeightDp());
        // A null margin leaves the bar's width and gravity as they were, and so does a margin
        // before the first layout, when the full width is not known yet.
        if (eventData.progressBarRightMarginDp() != null && fullWidth != -1) {
            layoutParams.width = fullWidth - UIUtils.convertDpToPixels(eventData.progressBarRightMarginDp());
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        mProgressBar.setLayoutParams(layoutParams);

        // An empty title leaves the text and visibility from earlier data as they were.
        if (!TextUtils.isEmpty(eventData.title())) {
            mProgressBarTitle.setText(eventData.title());
            mProgressBarTitle.setVisibility(View.VISIBLE);
        }

        // BELOW has no break and falls through into INSIDE, so both positions set and show the
        // counter; any other position leaves the counter untouched.
        switch (eventData.progressCounterPosition()) {
            case BELOW:
                ViewParent viewParent = mProgressBarCounter.getParent();
                // The parent check makes the move happen only once; later calls find the counter
                // already in the root layout, appended there and centered horizontally.
                if (viewParent == mProgressBarContainer) {
                    mProgressBarContainer.removeView(mProgressBarCounter);
                    LinearLayout.LayoutParams counterLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    counterLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    mProgressBarRootLayout.addView(mProgressBarCounter, counterLayoutParams);
                }

            case INSIDE:
                // The counter shows a share of progressCounterMax: with a max of 10 and progress
                // 0.35, round(3.5) gives 4, formatted with the max through progress_bar_counter.
                int progressCount = Math.round(eventData.progressCounterMax() * eventData.progress());
                if (animate) {
                    int previousProgressCount = Math.round(previousProgress * eventData.progressCounterMax());
                    ValueAnimator counterAnimator = ValueAnimator.ofInt(previousProgressCount, progressCount);
                    int counterAnimDuration = (int) (animationDurationMs * (eventData.progress() - previousProgress));
                    counterAnimator.setDuration(counterAnimDuration);
                    // Each animated integer rewrites the counter text, so it counts up over the
                    // same duration as the bar.
                    counterAnimator.addUpdateListener(animation -> updateCounterText(animation));
                    counterAnimator.start();
                } else {
                    mProgressBarCounter.setText(getContext().getString(R.string.progress_bar_counter,
                            progressCount, eventData.progressCounterMax()));
                }
                mProgressBarCounter.setVisibility(View.VISIBLE);

                if (eventData.progressCounterIcon() != null) {
                    Drawable mysteryBoxDrawable = new BitmapDrawable(getContext().getResources(),
                            eventData.progressCounterIcon());
                    // The icon is sized to a square of the counter's line height to match the
                    // text, and setCompoundDrawables puts it on the left.
                    mysteryBoxDrawable.setBounds(0, 0, mProgressBarCounter.getLineHeight(), mProgressBarCounter.getLineHeight());
                    mProgressBarCounter.setCompoundDrawables(mysteryBoxDrawable, null, null, null);
                }
                break;
            default:
        }


        // Each level adds a zero-width spacer weighted by the progress gap since the previous
        // level, then its image, so the images land at proportional points along the row. For
        // example, levels at 0.25, 0.5 and 1.0 give weights 0.25, 0.25 and 0.5.
        if (eventData.showMysteryBoxes()) {
            float previousProgressRequired = 0f;
            // add mysterybox rewards
            for (W3EventProgressBarViewData.W3EventProgressBarViewLevel level : eventData.levels()) {
                View space = new View(getContext());
                LinearLayout.LayoutParams layoutParamsSpace = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        level.progressRequired() - previousProgressRequired);
                space.setLayoutParams(layoutParamsSpace);
                mRewardContainer.addView(space);

                ImageView mysteryBoxView = new ImageView(getContext());

                LayoutParams layoutParamsImg;

                if (level.mysteryBoxBitmap() != null) {
                    mysteryBoxView.setImageBitmap(level.mysteryBoxBitmap());
                    // A supplied bitmap is shown at its own size.
                    layoutParamsImg = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
                } else {
                    // Use the passed in image and scale as needed

                    Drawable drawable = getResources().getDrawable(level.mysteryBoxDrawable(), null);
                    // The size is the normal drawable's intrinsic size times imageScale (40 px at
                    // scale 1.5 gives 60); it falls back to WRAP_CONTENT if the lookup returned
                    // null.
                    int scaledWidth = drawable != null ? Math.round(drawable.getIntrinsicWidth() * level.imageScale()) : LayoutParams.WRAP_CONTENT;
                    int scaledHeight = drawable != null ? Math.round(drawable.getIntrinsicHeight() * level.imageScale()) : LayoutParams.WRAP_CONTENT;

                    layoutParamsImg = new LayoutParams(scaledWidth, scaledHeight, Gravity.CENTER_VERTICAL);

                    //If this is a high-res image scale, set image accordingly
                    if (level.imageScale() > 1) {
                        // Above scale 1, the high-res resource fills a box sized from the normal
                        // drawable, which then only supplies the dimensions.
                        mysteryBoxView.setImageResource(level.mysteryBoxDrawableHighRes());
                    } else {
                        mysteryBoxView.setImageDrawable(drawable);
                    }
                }

                mysteryBoxView.setLayoutParams(layoutParamsImg);
                // Every reward image gets the same vertical shift.
                mysteryBoxView.setTranslationY(UIUtils.convertDpToPixels(eventData.levelsYOffsetDp()));

                mRewardContainer.addView(mysteryBoxView);
                previousProgressRequired = level.progressRequired();
            }


        }

        // Segmented mode gives the injected drawable one rect per level and the data's colors.
        // Otherwise the generic drawable is used, and a color of 0 leaves that layer as the
        // resource defines it.
        if (eventData.showSegments()) {
            W3ProgressBarDrawableData drawableData = W3ProgressBarDrawableData.builder()
                    .numRects(eventData.numLevels())
                    .fillColor(eventData.fillColor())
                    .backgroundColor(eventData.backgroundColor())
                    .build();

            progressBarDrawable.setData(drawableData);
            mProgressBar.setProgressDrawable(progressBarDrawable);
        } else {
            mProgressBar.setProgressDrawable(mGenericProgressBar);
            // getProgressDrawable returns what was just set; the cast needs generic_progress_bar
            // to be a layer list with background and progress ids.
            LayerDrawable progressBarDrawable = (LayerDrawable) mProgressBar.getProgressDrawable();

            // SRC_IN keeps each layer's shape and replaces its color.
            if (eventData.backgroundColor() != 0) {
                progressBarDrawable.findDrawableByLayerId(android.R.id.background)
                        .setColorFilter(eventData.backgroundColor(), PorterDuff.Mode.SRC_IN);
            }
            if (eventData.fillColor() != 0) {
                progressBarDrawable.findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(eventData.fillColor(), PorterDuff.Mode.SRC_IN);
            }
        }

        // A max of 10000 gives the bar finer steps than the counter. Progress 0.35 becomes 3500,
        // and the int cast truncates rather than rounds.
        mProgressBar.setMax(10000);
        // fill in the progress bar, with the max value
        int currentProgress = (int) (10000 * eventData.progress());

        if (animate) {
            // animate progress bar filling up
            int startProgress = (int) (10000 * previousProgress);
            // The animator calls setProgress through the "progress" property, using the same
            // duration rule as the counter so both finish together.
            ObjectAnimator animation = ObjectAnimator.ofInt(mProgressBar, "progress",
                    startProgress,
                    currentProgress);
            int animDuration = (int) (animationDurationMs * (eventData.progress() - previousProgress));
            animation.setDuration(animDuration);
            animation.start();
        } else {
            mProgressBar.setProgress(currentProgress);
        }
    }

    /**
     * Reads eventData on each frame, so the max shown comes from the current data.
     */
    private void updateCounterText(ValueAnimator animation) {
        mProgressBarCounter.setText(getContext().getString(R.string.progress_bar_counter,
                (Integer) animation.getAnimatedValue(), eventData.progressCounterMax()));
    }

    /**
     * Screen Y of the bar's vertical center; half the height is computed with integer division
     * before it is added.
     */
    public float getProgressBarY() {
        int[] progressBarLocation = new int[2];
        UIUtils.getLocationOnScreen(mProgressBar, progressBarLocation);
        return progressBarLocation[1] + mProgressBar.getHeight() / 2;
    }

    /**
     * Screen X of the bar's left edge.
     */
    public float getProgressBarX() {
        int[] progressBarLocation = new int[2];
        UIUtils.getLocationOnScreen(mProgressBar, progressBarLocation);
        return progressBarLocation[0];
    }

    /**
     * The laid-out width, which after a right margin is the narrowed width, not fullWidth.
     */
    public float getProgressBarWidth() {
        return mProgressBar.getWidth();
    }


}
