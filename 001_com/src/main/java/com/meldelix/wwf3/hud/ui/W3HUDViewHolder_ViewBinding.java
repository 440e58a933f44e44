/*
 * Fills each annotated view field of W3HUDViewHolder by looking up its id in the given root view,
 * and nulls them all again on unbind. The constructor must run before the holder binds a
 * presenter, because bindPresenter uses these fields. The binding keeps a reference to the holder
 * only between construction and the first unbind.
 */
package com.meldelix.wwf3.hud.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3HUDViewHolder_ViewBinding implements Unbinder {
  private W3HUDViewHolder viewHolder;

  @UiThread
  public W3HUDViewHolder_ViewBinding(W3HUDViewHolder target, View source) {
    viewHolder = target;

    target.mContainer = Utils.findRequiredView(source, R.id.hud_container, "field 'mContainer'");
    target.mAvatarBackground = Utils.findRequiredViewAsType(source, R.id.hud_avatar_background, "field 'mAvatarBackground'", FrameLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.hud_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mPrimaryText = Utils.findRequiredViewAsType(source, R.id.hud_primary_text, "field 'mPrimaryText'", TextView.class);
    target.mSecondaryText = Utils.findRequiredViewAsType(source, R.id.hud_secondary_text, "field 'mSecondaryText'", TextView.class);
    target.mStoreContainer = Utils.findRequiredView(source, R.id.hud_store_container, "field 'mStoreContainer'");
    target.mStoreLinearLayout = Utils.findRequiredView(source, R.id.hud_store_linearlayout, "field 'mStoreLinearLayout'");
    target.mCoinAmount = Utils.findRequiredViewAsType(source, R.id.hud_coin_amount, "field 'mCoinAmount'", TextView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.hud_badge, "field 'mBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3HUDViewHolder target = viewHolder;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    viewHolder = null;

    target.mContainer = null;
    target.mAvatarBackground = null;
    target.mAvatarView = null;
    target.mPrimaryText = null;
    target.mSecondaryText = null;
    target.mStoreContainer = null;
    target.mStoreLinearLayout = null;
    target.mCoinAmount = null;
    target.mBadge = null;
  }
}
