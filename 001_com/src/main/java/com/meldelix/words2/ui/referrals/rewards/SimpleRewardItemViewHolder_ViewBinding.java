/*
 * Binds the view holder's fields to views found by id in the source view, and clears them again in
 * unbind().
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder_ViewBinding<T extends SimpleRewardItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleRewardItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id; the typed form
    // also checks the view's class.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.textview_reward_item_name, "field 'mItemName'", TextView.class);
    target.mItemValue = Utils.findRequiredViewAsType(source, R.id.textview_reward_item_value, "field 'mItemValue'", TextView.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.imageview_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mTopDivider = Utils.findRequiredView(source, R.id.reward_item_top_divider, "field 'mTopDivider'");
    target.mBottomDivider = Utils.findRequiredView(source, R.id.reward_item_bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemName = null;
    target.mItemValue = null;
    target.mItemIcon = null;
    target.mTopDivider = null;
    target.mBottomDivider = null;

    this.target = null;
  }
}
