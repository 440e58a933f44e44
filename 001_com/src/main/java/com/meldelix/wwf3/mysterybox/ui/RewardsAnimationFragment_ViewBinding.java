/*
 * Connects RewardsAnimationFragment to its layout. It finds the start view, the overlay and the
 * nine slot views by id, and routes overlay clicks to the fragment's onClick. unbind nulls those
 * fields, detaches the click listener and clears the target, so a second call throws.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class RewardsAnimationFragment_ViewBinding implements Unbinder {
  private RewardsAnimationFragment target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View animationOverlayView;

  @UiThread
  public RewardsAnimationFragment_ViewBinding(final RewardsAnimationFragment target, View source) {
    this.target = target;

    View view;
    target.mRewardStartView = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_start_view, "field 'mRewardStartView'", OpenMysteryBoxRewardView.class);
    // One lookup serves both the overlay field and the click binding. castView then checks that
    // the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onClick'");
    target.mAnimationOverlay = Utils.castView(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlayView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick();
      }
    });
    // Array order follows ids 0 to 8, so mRewardViews[j] is slot j for the fragment's slot logic.
    target.mRewardViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_0, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_1, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_2, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_3, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_4, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_5, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_6, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_7, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        Utils.findRequiredViewAsType(source, R.id.open_mystery_box_reward_8, "field 'mRewardViews'", OpenMysteryBoxRewardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAnimationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardStartView = null;
    target.mAnimationOverlay = null;
    target.mRewardViews = null;

    // The listener captured the target, so removing it stops a later click from reaching a
    // fragment whose fields are cleared.
    animationOverlayView.setOnClickListener(null);
    animationOverlayView = null;
  }
}
