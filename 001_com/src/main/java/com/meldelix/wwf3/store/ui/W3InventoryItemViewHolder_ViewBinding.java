/*
 * Connects the view holder's container, quantity and icon fields to views under the given source,
 * and routes icon taps to onClick. The icon view is remembered so that unbind can remove its click
 * listener as well as clearing the fields.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3InventoryItemViewHolder_ViewBinding implements Unbinder {
  private W3InventoryItemViewHolder target;

  private View iconClickView;

  @UiThread
  public W3InventoryItemViewHolder_ViewBinding(final W3InventoryItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.inventory_item_viewholder_container, "field 'mContainer'", LinearLayout.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    // A single lookup serves both the mIcon field and the click binding, so the listener sits on
    // the same view the field refers to.
    view = Utils.findRequiredView(source, R.id.inventory_item_icon_imageview, "field 'mIcon' and method 'onClick'");
    target.mIcon = Utils.castView(view, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    iconClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3InventoryItemViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mQuantity = null;
    target.mIcon = null;

    // Removing the listener stops the icon from calling back into the unbound holder.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
  }
}
