/*
 * Fills the row holder's icon and caption fields from the row view by id and clears them on
 * unbind, which throws if called a second time.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder_ViewBinding<T extends ClaimRewardItemViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public ClaimRewardItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is absent from source or the view has another type; the quoted string names
    // the field in that error.
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.claim_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemCaption = Utils.findRequiredViewAsType(source, R.id.claim_reward_item_caption, "field 'mItemCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemIcon = null;
    target.mItemCaption = null;

    this.target = null;
  }
}
