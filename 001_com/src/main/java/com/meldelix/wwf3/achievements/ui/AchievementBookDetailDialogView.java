/*
 * Shows the book for one achievement level in a dimmed dialog. When the tapped level is above the
 * player's current level it shows a locked book with motivation text. Otherwise it shows the
 * level's own title, excerpt, completion date and an open-book Lottie animation with looping
 * sparkles. buildObjectGraph injects the presenter, onCreate inflates and binds the views, and
 * only after both can playBookLevelupAnimation fill them for a tapped level. That method asks the
 * presenter for XP status and the completion date, and setXPStatusForLevel and setCompletedDate
 * are the public entry points that display them.
 */
package com.meldelix.wwf3.achievements.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;

public class AchievementBookDetailDialogView extends BaseDialogView<AchievementBookDetailDialogPresenter, AchievementBookDetailDialogPresenterData, Void> {

    /**
     * Set once the delayed close sequence has been scheduled, so repeat taps on the close button
     * do not schedule it again; nothing in this class resets it.
     */
    private boolean isClosing;

    @BindView(R.id.layout_level_up_dialog) ViewGroup mDialogLayout;

    @BindView(R.id.animation_container) ViewGroup mAnimationContainer;
    @BindView(R.id.book_open_animation) LottieAnimationView mBookOpenAnimation;

    @BindView(R.id.sparkle_view) LottieAnimationView mSparkleView;

    @BindView(R.id.book_quote) TextView mBookQuote;

    @BindView(R.id.book_detail_book_title_container) ViewGroup mBookTitleContainer;
    @BindView(R.id.book_detail_book_title) TextView mBookTitle;

    @BindView(R.id.achievement_complete_checkbox) TextView mAchievementCompleteCheckbox;
    @BindView(R.id.xp_value_to_complete_level) TextView mXPStatus;
    @BindView(R.id.book_detail_book_level) TextView mLevelNumber;
    @BindView(R.id.level_completed_date) TextView mCompletedDate;
    @BindView(R.id.achievement_checkbox_text) LinearLayout mCheckboxText;

    /**
     * Level carried by the input data, captured at construction.
     */
    public long levelNumber;
    /**
     * Selects the close path in closeButtonClick: true plays the book-close animation before
     * dismissing, false dismisses at once. Both branches of playBookLevelupAnimation set it to
     * false.
     */
    private boolean closeAnimated = false;

    public AchievementBookDetailDialogView(Activity activity, AchievementBookDetailDialogPresenterData input) {
        super(activity, input);
        this.levelNumber = input.levelNumber();
    }

    public static AchievementBookDetailDialogView create(Activity activity, AchievementBookDetailDialogPresenterData input) {
        return new AchievementBookDetailDialogView(activity, input);
    }

    /**
     * Builds the achievement subcomponent with a module wrapping this dialog and injects the
     * presenter and lifecycle fields; presenter must be set before playBookLevelupAnimation or the
     * XP and date setters run.
     */
    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get()
                .newAchievementLevelTapDxComponent(new AchievementBookDetailDxModule(this))
                .inject(this);
    }

    /**
     * Dims the content behind the dialog to 75%; a back press cancels it, but a touch outside the
     * dialog does not.
     */
    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        getWindow().setDimAmount(0.75f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.achievement_book_detail_dialog);
        ButterKnife.bind(this);
        // On medium-or-smaller screens the title container gets 40dp top and bottom margins and
        // the animation container a 60dp top margin; each change is skipped when no margin params
        // come back for that view.
        if (UIUtils.isDeviceMediumOrLess()) {
            ViewGroup.MarginLayoutParams params = UIUtils.getMarginLayoutParams(mBookTitleContainer);
            if (params != null) {
                params.setMargins(0, Words2UXMetrics.fortyDp, 0, Words2UXMetrics.fortyDp);
                mBookTitleContainer.setLayoutParams(params);
            }
            ViewGroup.MarginLayoutParams animationParams = UIUtils.getMarginLayoutParams(mAnimationContainer);
            if (animationParams != null) {
                animationParams.setMargins(0, Words2UXMetrics.sixtyDp, 0, 0);
                mAnimationContainer.setLayoutParams(animationParams);
            }
        }
    }

    /**
     * Fills the bound views for levelTapped, so onCreate must have bound them first. A level is
     * locked when it is greater than the presenter's current level: with current level 3, tapping
     * 5 shows the locked book, while tapping 3 or 2 shows the reached book.
     */
    public void playBookLevelupAnimation(final long levelTapped) {
        // Locked book: no checkbox, a generic title and a static locked-book drawable; XP status
        // is still requested so progress toward the level can be shown.
        if (presenter.getLevel() < levelTapped) {
            mBookQuote.setText(getContext().getString(R.string.level_incomplete_motivation_text));
            closeAnimated = false;
            requestXpStatus(levelTapped);
            mAchievementCompleteCheckbox.setVisibility(View.GONE);
            mLevelNumber.setText(Long.toString(levelTapped));
            mBookTitle.setText(R.string.incomplete_level_book_title);
            mBookOpenAnimation.setImageDrawable(getContext().getDrawable(R.drawable.level_book_locked));
            scheduleFadeIn();
        } else {
            // Strings are found by building resource names from the level, e.g. level 4 reads
            // achievement_book_author_4, achievement_book_excerpt_4 and achievement_book_title_4;
            // the author name is passed as a format argument into the excerpt.
            closeAnimated = false;
            final String bookAuthorKey = "achievement_book_author_" + levelTapped;
            final String authorName = getContext().getString(UIUtils.getStringResourceId(bookAuthorKey));
            final String bookExcerptKey = "achievement_book_excerpt_" + levelTapped;
            mBookQuote.setText(getContext().getString(UIUtils.getStringResourceId(bookExcerptKey), authorName));

            final String bookTitleKey = "achievement_book_title_" + levelTapped;
            mBookTitle.setText(getContext().getString(UIUtils.getStringResourceId(bookTitleKey)));
            // Deferred briefly so the title has been laid out and its line count reflects wrapping
            // before shrinkWrappedTitle checks it.
            mBookTitle.postDelayed(() -> shrinkWrappedTitle(), 50);

            mAchievementCompleteCheckbox.setVisibility(View.VISIBLE);
            mLevelNumber.setText(Long.toString(levelTapped));
            mCompletedDate.setVisibility(View.VISIBLE);
            // The date view is made visible now and filled when setCompletedDate is called with
            // the presenter's result.
            presenter.updateCompletedDate(levelTapped);
            requestXpStatus(levelTapped);

            mBookOpenAnimation.setImageAssetsFolder("lottie_words3/book_images");
            // Each image in the animation is resolved through loadLottieBitmap for this level, so
            // the one animation file shows a different book per level.
            mBookOpenAnimation.setImageAssetDelegate(asset -> loadLottieBitmap(levelTapped, asset));
            mBookOpenAnimation.setAnimation("lottie_words3/anim_book_open_android.json");
            // Jumps to the last frame so the book appears already open instead of playing the
            // opening.
            mBookOpenAnimation.setProgress(1f);

            mSparkleView.setVisibility(View.VISIBLE);
            mSparkleView.setAnimation("lottie_words3/vfx_book_open.json");
            mSparkleView.loop(true);
            mSparkleView.playAnimation();

            scheduleFadeIn();
        }

        // Pill background and text colours apply to both branches and come from the presenter per
        // level.
        mLevelNumber.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(presenter.getPillColor(levelTapped))));
        mLevelNumber.setTextColor(ContextCompat.getColor(getContext(), presenter.getPillFontColor(levelTapped)));

        // Level 1 shows no completion date or checkbox text row; this runs after the branches so
        // it overrides the VISIBLE set on the date above.
        if (levelTapped == 1) {
            mCompletedDate.setVisibility(View.GONE);
            mCheckboxText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the Lottie asset's file name to a LevelUpBookAnimationAsset, asks it for this level's
     * resource name, and decodes that bitmap at the asset's width and height truncated to int.
     * Returns null when the file name has no mapping.
     */
    private Bitmap loadLottieBitmap(long levelTapped, LottieImageAsset asset) {
        int desiredWidth = (int) asset.getWidth();
        int desiredHeight = (int) asset.getHeight();
        LevelUpBookAnimationAsset bookAnimationAsset = LevelUpBookAnimationAsset.fromLottieKey(asset.getFileName());
        Bitmap returnBitmap = null;

        if (bookAnimationAsset != null) {
            String resourceName = bookAnimationAsset.getResourceName(levelTapped);

            returnBitmap = UIUtils.getBitmapFromName(
                    resourceName,
                    desiredWidth,
                    desiredHeight);
        }

        return returnBitmap;
    }

    private void requestXpStatus(final long level) {
        presenter.getXpStatus(level);
    }

    public void setCompletedDate(String date) {
        mCompletedDate.setVisibility(View.VISIBLE);
        mCompletedDate.setTextColor(getContext().getResources().getColor(R.color.achievement_completed_date_color));
        mCompletedDate.setText(date);
    }

    /**
     * currentXp 0 picks the not-started colour, 40 of a 100 goal picks the in-progress colour, and
     * 100 or more of 100 picks the completed colour; current and goal XP are then formatted into
     * the status string.
     */
    public void setXPStatusForLevel(AchievementLevelXpStatusData data) {
        int textColor;
        if (data.currentXp() == 0) { //haven't started
            textColor = R.color.book_locked_xp_status_color;
        } else if (data.currentXp() < data.levelXpGoal()) { // in progress
            textColor = R.color.book_locked_xp_status_color_in_progress;
        } else {
            textColor = R.color.achievement_reward_page_completed;
        }
        mXPStatus.setTextColor(getContext().getResources().getColor(textColor));
        mXPStatus.setVisibility(View.VISIBLE);
        mXPStatus.setText(getContext().getString(R.string.achievements_levelup_status_bar,
                data.currentXp(),
                data.levelXpGoal()));
    }

    /**
     * Starts the quote fade-in 600ms after the book content is set, on the UI thread.
     */
    private void scheduleFadeIn() {
        UIUtils.runOnUIThreadDelayed(() -> fadeInQuote(), 600L);
    }

    private void fadeInQuote() {
        W2AnimationUtils.fadeInView(getContext(), mBookQuote, 100, 500);
    }

    /**
     * Runs from a delayed task, so it checks isShowing to avoid animating a dialog that has
     * already been dismissed.
     */
    private void playCloseAnimation() {
        if (isShowing()) {
            mBookOpenAnimation.setAnimation("lottie_words3/anim_book_close_android.json");
            mBookOpenAnimation.playAnimation();
        }
    }

    /**
     * Dismisses through onBackPressed, the same path as a back press; the isShowing check covers
     * the dialog having closed during the delay.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            onBackPressed();
        }
    }

    private void stopSparkle() {
        mSparkleView.setVisibility(View.INVISIBLE);
        mSparkleView.pauseAnimation();
    }

    /**
     * Drops the title to the sixteenSp metric, applied in pixels, when it wraps past one line; the
     * null check covers the delayed call running after the bindings were cleared.
     */
    private void shrinkWrappedTitle() {
        if (mBookTitle != null && mBookTitle.getLineCount() > 1) {
            mBookTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2UXMetrics.sixteenSp);
        }
    }

    /**
     * With closeAnimated set, this stops the sparkles and starts the close animation at 200ms and
     * dismisses at 1400ms, leaving 1200ms for the animation; isClosing keeps repeat taps from
     * queuing the sequence twice. Otherwise the dialog closes at once.
     */
    @OnClick(R.id.close_button)
    void closeButtonClick() {
        if (closeAnimated) {
            if (!isClosing) {
                isClosing = true;
                UIUtils.runOnUIThreadDelayed(() -> playCloseAnimation(), 200L);
                UIUtils.runOnUIThreadDelayed(() -> dismissIfShowing(), 1400L);
                UIUtils.runOnUIThreadDelayed(() -> stopSparkle(), 200L);
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Defers to the base dialog's back handling, which the close button and the delayed dismissal
     * both route through.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
