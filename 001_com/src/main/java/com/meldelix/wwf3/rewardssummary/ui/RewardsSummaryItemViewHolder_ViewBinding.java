/*
 * Binds nine reward views from an inflated layout into the target view holder's mRewardViews
 * array, and clears that array again on unbind. The constructor finds each view by its id under
 * source and casts it to OpenMysteryBoxRewardView, so it must run after a layout holding all nine
 * ids has been inflated. unbind may run only once per binding, and a second call throws.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardView;

public class RewardsSummaryItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the binding can clear the holder's field; null afterwards marks this
   * binding as spent.
   */
  private RewardsSummaryItemViewHolder target;

  @UiThread
  public RewardsSummaryItemViewHolder_ViewBinding(RewardsSummaryItemViewHolder target, View source) {
    this.target = target;

    // Array order follows the ids, so index 0 holds mystery_box_reward_0 and index 8 holds
    // mystery_box_reward_8; if a view is missing or has another type, the lookup fails and the
    // quoted field name goes into the error.
    target.mRewardViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_0, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_1, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_2, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_3, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_4, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_5, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_6, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_7, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), 
        Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_8, "field 'mRewardViews'", OpenMysteryBoxRewardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsSummaryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field means any later unbind call fails the check above.
    this.target = null;

    target.mRewardViews = null;
  }
}
