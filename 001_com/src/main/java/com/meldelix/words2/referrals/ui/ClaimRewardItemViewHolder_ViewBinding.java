/*
 * Connects the reward row's icon and caption views to the holder's fields. The constructor looks
 * both views up in the source view and fails if either is missing or of the wrong type. unbind
 * clears both fields and may succeed only once.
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

public class ClaimRewardItemViewHolder_ViewBinding implements Unbinder {
  private ClaimRewardItemViewHolder target;

  @UiThread
  public ClaimRewardItemViewHolder_ViewBinding(ClaimRewardItemViewHolder target, View source) {
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.claim_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemCaption = Utils.findRequiredViewAsType(source, R.id.claim_reward_item_caption, "field 'mItemCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimRewardItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIcon = null;
    target.mItemCaption = null;
  }
}
