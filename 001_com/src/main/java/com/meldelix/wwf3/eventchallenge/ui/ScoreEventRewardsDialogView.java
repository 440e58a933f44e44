/*
 * Shows the score-event rewards dialog from the event_word_dialog layout, on top of the shared
 * Lottie rewards dialog behaviour. The presenter supplies the score increase, reward image and
 * progress-bar data; playAnimations then runs a timed sequence chosen by the presenter's dialog
 * type. The reward image appears after 1.5 s, and for the reward and complete types a copy of its
 * icon flies to the progress bar's filled edge after 2.5 s. When that flight first lands, the bar
 * animates, and a second later the flow either opens a mystery box or closes the dialog.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardLargeView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

class ScoreEventRewardsDialogView extends GenericLottieRewardsDialogView {

  /**
   * Shows the reward icon and uses the score increase as its quantity label.
   */
  @BindView(R.id.reward_doober)
  OpenMysteryBoxRewardLargeView mRewardImage;

  @BindView(R.id.doober_progress_bar)
  W3SoloSeriesProgressBarView mDooberProgressBar;

  /**
   * Holds the last data given to setDooberProgressBarData; it stays null until then, which makes
   * the fly-up target fall back to the bar's left edge.
   */
  private W3EventProgressBarViewData progressBarViewData;

  ScoreEventRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter presenter, Activity fullActivity, int popAnimation) {
    super(presenter, fullActivity, R.layout.event_word_dialog);
  }

  @Override
  public void setScoreIncrease(long scoreIncrease) {
    super.setScoreIncrease(scoreIncrease);
    // Reads the field the superclass has just set and narrows it to int for the quantity label, so
    // the superclass call must come first.
    mRewardImage.setQuantityText((int) this.scoreIncrease);
  }

  public void setRewardImage(Bitmap icon) {
    mRewardImage.setRewardImage(icon);
  }

  @Override
  public void setDooberProgressBarData(W3EventProgressBarViewData data) {
    progressBarViewData = data;
    mDooberProgressBar.updateData(data);
    mDooberProgressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Compares by identity, which is sound for enum constants; with no types given it returns false.
   */
  private boolean isDialogTypeOneOf(ScoreEventRewardsDialogType ... types) {
    ScoreEventRewardsDialogType dialogType = mPresenter.getDialogType();
    for (ScoreEventRewardsDialogType type : types) {
      if (dialogType == type) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void playAnimations() {
    super.playAnimations();
    // THEME_WORD_NEXT gets the delayed reveal but, unlike the other two types, no fly-up to the
    // bar.
    if (isDialogTypeOneOf(ScoreEventRewardsDialogType.THEME_WORD_REWARD, ScoreEventRewardsDialogType.THEME_WORD_COMPLETE, ScoreEventRewardsDialogType.THEME_WORD_NEXT)) {
      mRewardImage.setVisibility(View.INVISIBLE);
      UIUtils.runOnUIThreadDelayed(this::fadeInButton, 1500);
    }
    if (isDialogTypeOneOf(ScoreEventRewardsDialogType.THEME_WORD_REWARD, ScoreEventRewardsDialogType.THEME_WORD_COMPLETE)) {
      UIUtils.runOnUIThreadDelayed(this::fadeInProgressButton, 2500);
    }
  }

  private void fadeInButton() {
    mRewardImage.setVisibility(View.VISIBLE);
    mRewardImage.setAnimation(badgeBounceAnimation);
    mRewardImage.animate();
  }

  private void fadeInProgressButton() {
    ImageView icon = mRewardImage.getImageView();
    int[] location = new int[2];
    UIUtils.getLocationOnScreen(icon, location);
    float toStartPointY = mDooberProgressBar.getProgressBarY();
    // Target X is the bar's filled edge: a bar at x 20, 400 wide, with progress 0.25 gives 20 +
    // 400 × 0.25 = 120.
    float toStartPointX = progressBarViewData != null
        ? mDooberProgressBar.getProgressBarWidth() * progressBarViewData.progress() + mDooberProgressBar.getProgressBarX()
        : mDooberProgressBar.getProgressBarX();
    FlyUpAnimationView flyUpAnimationView = new FlyUpAnimationView(getContext());
    mRewardsContainer.addView(flyUpAnimationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The fly-up view covers the whole rewards container, and the animation starts 50 ms later
    // from the icon's screen position captured above.
    flyUpAnimationView.postDelayed(() -> runFlyUpAnimation(flyUpAnimationView, icon, location, toStartPointX, toStartPointY), 50);
  }

  private void runFlyUpAnimation(
      FlyUpAnimationView flyUpView,
      ImageView icon,
      int[] fromCoords,
      float toStartPointX,
      float toStartPointY) {
    flyUpView.setImage(icon.getDrawable());
    flyUpView.playFlyUpAnimation(fromCoords[0],
        fromCoords[1],
        icon.getWidth(),
        icon.getHeight(),
        0,
        0,
        toStartPointX,
        toStartPointY,
        new FlyUpAnimationView.SimpleCallback() {
          @Override
          public void onFirstFlyup() {
            int wordScore = mPresenter.getScoreToWin();
            // The positive check keeps the division below from using zero.
            if (wordScore > 0) {
              W3EventProgressBarViewData oldData = mPresenter.getEventProgressBarViewData(false);
              W3EventProgressBarViewData newData = mPresenter.applyNewProgressBarLayout(oldData);
              // Takes the score increase back out of the new progress: new progress 0.8, increase
              // 20 and word score 100 give 0.8 − 20/100 = 0.6.
              float toProgress = newData.progress() - ((float) scoreIncrease / (float) wordScore);
              mDooberProgressBar.updateDataWithAnimation(newData, toProgress);
            }
            UIUtils.runOnUIThreadDelayed(this::finishFlow, 1000L);
          }

          private void finishFlow() {
            // Skips the finish step when mPresenter is null by the time the delayed call runs.
            if (mPresenter == null) {
              return;
            }
            // Only THEME_WORD_REWARD goes on to open the mystery box; every other type closes the
            // dialog.
            if (mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD) {
              mPresenter.openMysteryBox();
            } else {
              mPresenter.close();
            }
          }
        });
  }
}
