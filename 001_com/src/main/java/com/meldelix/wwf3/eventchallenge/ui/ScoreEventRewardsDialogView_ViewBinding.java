/*
 * Binds the two extra views of ScoreEventRewardsDialogView with Butter Knife after the superclass
 * binds its own, and clears them again on unbind.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView_ViewBinding;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardLargeView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventRewardsDialogView_ViewBinding extends GenericLottieRewardsDialogView_ViewBinding {
  private ScoreEventRewardsDialogView target;

  @UiThread
  public ScoreEventRewardsDialogView_ViewBinding(ScoreEventRewardsDialogView target) {
    // Without an explicit source, the views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreEventRewardsDialogView_ViewBinding(ScoreEventRewardsDialogView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.mRewardImage = Utils.findRequiredViewAsType(source, R.id.reward_doober, "field 'mRewardImage'", OpenMysteryBoxRewardLargeView.class);
    target.mDooberProgressBar = Utils.findRequiredViewAsType(source, R.id.doober_progress_bar, "field 'mDooberProgressBar'", W3SoloSeriesProgressBarView.class);
  }

  @Override
  public void unbind() {
    ScoreEventRewardsDialogView target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardImage = null;
    target.mDooberProgressBar = null;

    // The subclass fields are cleared first, then the superclass clears its own.
    super.unbind();
  }
}
