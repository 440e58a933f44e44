/*
 * Binds the reward cell view holder to its inflated layout through ButterKnife. The constructor
 * looks up each view by id, casts it to the field's type and assigns it, and it wires the root
 * view group so a click calls onCellClicked. unbind reverses this by nulling the fields and
 * removing the click listener. It may run only once; a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesLadderRewardCellViewHolder_ViewBinding implements Unbinder {
  private W3SoloSeriesLadderRewardCellViewHolder target;

  private View layoutClickView;

  @UiThread
  public W3SoloSeriesLadderRewardCellViewHolder_ViewBinding(final W3SoloSeriesLadderRewardCellViewHolder target, View source) {
    this.target = target;

    View view;
    // The root view is both the mLayout field and the click target, so it is kept in
    // layoutClickView for unbind.
    view = Utils.findRequiredView(source, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'");
    target.mLayout = Utils.castView(view, R.id.solo_series_ladder_reward_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
    layoutClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession; onCellClicked's
    // mIsAnimating check is applied on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
    // findRequiredView and findRequiredViewAsType throw when an id is missing or of the wrong
    // type, so the layout must contain all of these views.
    target.mBackgroundOverlay = Utils.findRequiredViewAsType(source, R.id.background_overlay, "field 'mBackgroundOverlay'", ImageView.class);
    target.mBoxAnimation = Utils.findRequiredViewAsType(source, R.id.box_anim, "field 'mBoxAnimation'", LottieAnimationView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.imageview_badge, "field 'mImageBadge'", ImageView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.textview_body, "field 'mTextBody'", TextView.class);
    target.mInfo = Utils.findRequiredView(source, R.id.imageview_info, "field 'mInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesLadderRewardCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mBackgroundOverlay = null;
    target.mBoxAnimation = null;
    target.mImageBadge = null;
    target.mTextBody = null;
    target.mInfo = null;

    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
