/*
 * Connects the holder's three view fields to views looked up by id under the given root, and nulls
 * them again on unbind. A view that is missing or of the wrong type makes the lookup fail at bind
 * time, not later during use.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesStarRewardsItemViewHolder_ViewBinding implements Unbinder {
  private W3SoloSeriesStarRewardsItemViewHolder target;

  @UiThread
  public W3SoloSeriesStarRewardsItemViewHolder_ViewBinding(W3SoloSeriesStarRewardsItemViewHolder target, View source) {
    this.target = target;

    target.mBadge = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadge'", ImageView.class);
    target.mMysteryBox = Utils.findRequiredViewAsType(source, R.id.star_rewards_mystery_box_imageview, "field 'mMysteryBox'", ImageView.class);
    target.mEarnedText = Utils.findRequiredViewAsType(source, R.id.star_rewards_item_textview, "field 'mEarnedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarRewardsItemViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what marks these bindings as released.
    this.target = null;

    target.mBadge = null;
    target.mMysteryBox = null;
    target.mEarnedText = null;
  }
}
