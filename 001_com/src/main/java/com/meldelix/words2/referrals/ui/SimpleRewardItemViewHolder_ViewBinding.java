/*
 * Binds one reward row's views to its holder with Butter Knife helpers. The constructor looks up
 * the name and value text views, the icon image view and the top and bottom dividers in source,
 * and stores them in the holder's fields. Each lookup is required, so a missing id or a wrong view
 * type makes construction throw. unbind clears the fields and works only once.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder_ViewBinding implements Unbinder {
  private SimpleRewardItemViewHolder target;

  @UiThread
  public SimpleRewardItemViewHolder_ViewBinding(SimpleRewardItemViewHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.textview_reward_item_name, "field 'mItemName'", TextView.class);
    target.mItemValue = Utils.findRequiredViewAsType(source, R.id.textview_reward_item_value, "field 'mItemValue'", TextView.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.imageview_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mTopDivider = Utils.findRequiredView(source, R.id.reward_item_top_divider, "field 'mTopDivider'");
    target.mBottomDivider = Utils.findRequiredView(source, R.id.reward_item_bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleRewardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of silently re-clearing.
    this.target = null;

    target.mItemName = null;
    target.mItemValue = null;
    target.mItemIcon = null;
    target.mTopDivider = null;
    target.mBottomDivider = null;
  }
}
