/*
 * Binds the quantity, icon and description views of InventoryItemViewHolder for ButterKnife. Each
 * view is looked up by id and type in the constructor and cleared in unbind.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder_ViewBinding<T extends InventoryItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InventoryItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent from source or the view has a
    // different type.
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.inventory_item_description_textview, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuantity = null;
    target.mIcon = null;
    target.mDescription = null;

    this.target = null;
  }
}
