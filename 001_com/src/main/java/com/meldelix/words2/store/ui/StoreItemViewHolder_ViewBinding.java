/*
 * Connects a StoreItemViewHolder to its layout. It looks up each view by id, stores it in the
 * holder's fields and wires the buy button's click to onClick(). unbind() reverses this: it clears
 * the fields and detaches the click listener, and it can run only once per binding.
 */
package com.meldelix.words2.store.ui;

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
import com.meldelix.wwf2.free.R;

public class StoreItemViewHolder_ViewBinding implements Unbinder {
  private StoreItemViewHolder target;

  /**
   * Kept so unbind() can remove the click listener from the same button.
   */
  private View buttonView;

  @UiThread
  public StoreItemViewHolder_ViewBinding(final StoreItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // view type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_item_button_framelayout, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    buttonView = view;
    // The library's debouncing listener filters rapid repeat clicks before the holder's own 600 ms
    // throttle applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mCurrencyText = Utils.findRequiredViewAsType(source, R.id.store_item_currency_textview, "field 'mCurrencyText'", TextView.class);
    target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);
    // Plain lookup, so a layout without this id leaves the field null instead of failing.
    target.mActiveFrame = source.findViewById(R.id.store_item_active_frame);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreItemViewHolder target = this.target;
    // A second unbind() throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mCurrencyText = null;
    target.mNewBadge = null;
    target.mActiveFrame = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
