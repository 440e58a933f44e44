package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

/**
 * ButterKnife binding of a reward-drawer row: its animation and text views, and the row's tap.
 * Every required view must exist in the layout, otherwise binding throws.
 */
public class UnclaimedMysteryBoxViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It is the marker that makes a second unbind throw.
   */
  private UnclaimedMysteryBoxViewHolder target;

  private View cellRootView;

  @UiThread
  public UnclaimedMysteryBoxViewHolder_ViewBinding(final UnclaimedMysteryBoxViewHolder target, View source) {
    this.target = target;

    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.reward_animation_view, "field 'mRewardView'", LottieAnimationView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'mText'", TextView.class);
    View view;
    // The tap is bound to the whole row, not to the animation or text views.
    view = Utils.findRequiredView(source, R.id.cell_root_view, "method 'onRewardCellClicked'");
    cellRootView = view;
    // Repeat taps that come before the debounce resets are dropped, so one double tap calls
    // onRewardCellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnclaimedMysteryBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated unbind hits the check above.
    this.target = null;

    target.mRewardView = null;
    target.mText = null;

    // Removing the listener drops the view's reference to the holder.
    cellRootView.setOnClickListener(null);
    cellRootView = null;
  }
}
