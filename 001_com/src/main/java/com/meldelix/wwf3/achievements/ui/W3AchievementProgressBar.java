/*
 * Shows XP progress as an animated bar with a label built from the current and maximum values, a
 * level emblem, and a page icon whose position and size callers can read. setLevel picks the
 * emblem. From level 20 on, it requests the XP goal for 19, and the callback then shows the bar
 * full, with that goal as both numbers. Every progress call starts from the stored
 * progressFraction and stores its own target afterwards, so setCurrentProgress can seed the
 * starting point before setProgress animates.
 */
package com.meldelix.wwf3.achievements.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.Subscription;

public class W3AchievementProgressBar extends RelativeLayout {
    public interface Listener {
        void onFillUpEnd();
    }

    /**
     * The bar's max is set to this value, so a fraction maps to 0–1000 steps; for example, 0.375
     * becomes 375.
     */
    private static final int ANIMATION_PROGRESS_BAR_RESOLUTION = 1000;
    /**
     * Time in ms for a full fill from 0 to 1. Partial fills scale with the fraction gained, and
     * the label delay is a tenth of this value (300 ms).
     */
    private static final int ANIMATION_PROGRESSBAR_ANIMATION_DURATION = 3000;

    @BindView(R.id.achievements_progress_bar_container)
    ViewGroup mContainer;

    @BindView(R.id.achievements_progress_bar_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.achievements_progress_bar_label)
    TextView mLabel;

    @BindView(R.id.achievements_progress_bar_icon)
    ImageView mPageIcon;

    @BindView(R.id.achievements_progress_bar_level_emblem)
    ImageView mLevelIcon;

    @Inject
    GetLevelXpGoalUseCase levelXpGoalUseCase;

    private long level;
    /**
     * Set by the asynchronous goal callback and 0 until it arrives.
     */
    private long maxLevelXpGoal;
    /**
     * Fraction shown after the last progress call, and the start point of the next animation.
     */
    private float progressFraction;
    private Subscription levelXpGoalSubscription;

    public W3AchievementProgressBar(Context context) {
        super(context);
    }

    public W3AchievementProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public W3AchievementProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view. In the layout editor it stops there, before binding and
     * injection. Otherwise it binds the views, sets the bar scale, hides the page icon until a
     * progress call shows it, and injects levelXpGoalUseCase.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.achievements_progress_bar, this, true);
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);

        mProgressBar.setMax(ANIMATION_PROGRESS_BAR_RESOLUTION);
        mPageIcon.setVisibility(GONE);

        W3ComponentProvider.get().inject(this);
    }

    public float getPageIconX() {
        // Sums the icon's x and the container's x.
        return mPageIcon.getX() + mContainer.getX();
    }

    public float getPageIconY() {
        return mPageIcon.getY() + mContainer.getY();
    }

    public int getPageWidth() {
        return mPageIcon.getMeasuredWidth();
    }

    public int getPageHeight() {
        return mPageIcon.getMinimumHeight();
    }

    /**
     * Call this before setting progress, because the level decides whether later progress calls
     * use the passed values or maxLevelXpGoal. At level 20 and above it starts the goal load and
     * keeps the subscription so that detaching can cancel it.
     */
    public void setLevel(final long level) {
        this.level = level;
        if (this.level >= 20) {
            levelXpGoalSubscription = levelXpGoalUseCase.execute(19L, this::onLevelXpGoalLoaded);
        }
        if (this.level < 20) {
            //only show emblem up to level 20
            String iconName = "icon_level_emblem_small_" + ((level + 1));
            mLevelIcon.setImageDrawable(getContext().getDrawable(UIUtils.getDrawableResourceId(getContext(), iconName)));
        } else {
            mLevelIcon.setVisibility(GONE);
        }
    }

    /**
     * Runs when the goal arrives. With level at 20 or above, setProgress substitutes the goal for
     * both values, which fills the bar.
     */
    private void onLevelXpGoalLoaded(Long goal){
        maxLevelXpGoal = goal;
        setProgress(maxLevelXpGoal, maxLevelXpGoal);
    }

    /**
     * Only seeds the start fraction and leaves the bar and label unchanged, so the next
     * setProgress animates from here; for example, 30 of 120 gives 0.25.
     */
    public void setCurrentProgress(long current, long max) {
        progressFraction = (float) current / max;
    }

    public void setProgress(long current, long max) {
        setProgress(current, max, null, false);
    }

    /**
     * Returns with no change when max is 0. If the target equals the stored fraction, the listener
     * fires at once; otherwise the bar animates from the stored fraction to the target. Example:
     * stored 0.25 and 90 of 120 gives 0.75, which animates from 250 to 750 over 0.5 × 3000 = 1500
     * ms, and the listener is posted to fire after the same 1500 ms.
     */
    public void setProgress(long current, long max, final Listener listener, boolean disableProgressAnimation) {
        if (max == 0) {
            return;
        }
        long currentProgress = current;
        long maxProgress = max;

        if (level >= 20){
            currentProgress = maxLevelXpGoal;
            maxProgress = maxLevelXpGoal;
        }

        float targetFraction = (float) currentProgress / maxProgress;
        ObjectAnimator barAnimation = null;

        if (progressFraction == targetFraction) {
            if (listener != null) {
                listener.onFillUpEnd();
            }
        } else {
            barAnimation = ObjectAnimator.ofInt(mProgressBar, "progress",
                    (int) (progressFraction * ANIMATION_PROGRESS_BAR_RESOLUTION),
                    (int) (targetFraction * ANIMATION_PROGRESS_BAR_RESOLUTION));

            // A drop in progress gives a negative duration, so the branch below sets the bar
            // directly instead of animating backwards.
            int duration = (int) ((targetFraction - progressFraction) * ANIMATION_PROGRESSBAR_ANIMATION_DURATION);

            // Animation doesn't like negative duration
            if (duration < 0 || disableProgressAnimation) {
                mProgressBar.setProgress((int) (targetFraction * ANIMATION_PROGRESS_BAR_RESOLUTION));
                if (listener != null) {
                    listener.onFillUpEnd();
                }
            } else {
                barAnimation.setDuration(duration);
                // With animation disabled this path is not reached; the branch above handles it.
                if (listener != null && !disableProgressAnimation) {
                    mContainer.postDelayed(listener::onFillUpEnd, barAnimation.getDuration());
                }
                barAnimation.start();
            }
        }

        // Stored before the animation ends, so the next call starts from this target.
        progressFraction = targetFraction;

        final String label = formatProgressLabel(currentProgress, maxProgress);
        // The label is set 300 ms later on the UI thread, using values captured now.
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mLabel.setText(label);
            }
        }, ANIMATION_PROGRESSBAR_ANIMATION_DURATION / 10);

        mPageIcon.setVisibility(VISIBLE);
    }

    /**
     * Applies the same level substitution as setProgress, but sets the label at once and uses a
     * zero-length animator to jump the bar to the target; there is no listener.
     */
    public void setProgressWithoutAnimation(long current, long max) {
        if (max == 0) {
            return;
        }

        if (level >= 20){
            current = maxLevelXpGoal;
            max = maxLevelXpGoal;
        }

        String label = formatProgressLabel(current, max);
        mLabel.setText(label);

        mPageIcon.setVisibility(VISIBLE);

        float targetProgress = (float) current / max;
        ObjectAnimator barAnimation = ObjectAnimator.ofInt(mProgressBar, "progress",
                (int) (progressFraction * ANIMATION_PROGRESS_BAR_RESOLUTION),
                (int) (targetProgress * ANIMATION_PROGRESS_BAR_RESOLUTION));

        barAnimation.setDuration(0);
        barAnimation.start();

        progressFraction = targetProgress;
    }

    private String formatProgressLabel(long progress, long max) {
        Context context = getContext();
        // Returns an empty label when the view has no context.
        if (context == null) {
            return "";
        }
        return context.getString(R.string.achievement_progress_bar_label, progress, max);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling the goal load stops its callback from updating a detached view.
        if(levelXpGoalSubscription != null) {
            levelXpGoalSubscription.unsubscribe();
            levelXpGoalSubscription = null;
        }
    }
}
