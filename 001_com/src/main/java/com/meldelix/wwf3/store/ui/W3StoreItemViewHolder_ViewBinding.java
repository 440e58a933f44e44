/*
 * Connects W3StoreItemViewHolder to its layout following ButterKnife conventions. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it, then registers a
 * click listener on the item container that forwards to the holder's onClick. unbind reverses
 * this: it clears every assigned field and removes the listener, so the holder no longer refers to
 * the views.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3StoreItemViewHolder_ViewBinding implements Unbinder {
  private W3StoreItemViewHolder target;

  private View containerView;

  @UiThread
  public W3StoreItemViewHolder_ViewBinding(final W3StoreItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    target.mBannerTag = Utils.findRequiredViewAsType(source, R.id.banner_tag, "field 'mBannerTag'", TextView.class);
    target.mBadgeTag = Utils.findRequiredViewAsType(source, R.id.badge_tag, "field 'mBadgeTag'", TextView.class);
    target.mButtonTextView = Utils.findRequiredViewAsType(source, R.id.store_item_button_textview, "field 'mButtonTextView'", TextView.class);
    target.mCurrencyText = Utils.findRequiredViewAsType(source, R.id.store_item_currency_textview, "field 'mCurrencyText'", TextView.class);
    target.mActiveCheckbox = Utils.findRequiredViewAsType(source, R.id.store_item_active_checkbox, "field 'mActiveCheckbox'", ImageView.class);
    target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.store_item_container, "method 'onClick'");
    // The container is kept so that unbind can detach the listener it registers here.
    containerView = view;
    // ButterKnife's debouncing listener filters rapid clicks before they reach onClick, in front
    // of the holder's own 600 ms throttle on purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3StoreItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mBannerTag = null;
    target.mBadgeTag = null;
    target.mButtonTextView = null;
    target.mCurrencyText = null;
    target.mActiveCheckbox = null;
    target.mNewBadge = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
