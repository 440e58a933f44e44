/*
 * Connects InventoryItemViewHolder's three view fields to views found by ID in a source view, and
 * clears them again on unbind. The quoted field names go into the error Butter Knife raises when a
 * required view is missing or has the wrong type.
 */
package com.meldelix.words2.inventory.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder_ViewBinding implements Unbinder {
  private InventoryItemViewHolder target;

  @UiThread
  public InventoryItemViewHolder_ViewBinding(InventoryItemViewHolder target, View source) {
    this.target = target;

    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.inventory_item_description_textview, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemViewHolder target = this.target;
    // A second unbind fails fast instead of passing silently, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuantity = null;
    target.mIcon = null;
    target.mDescription = null;
  }
}
