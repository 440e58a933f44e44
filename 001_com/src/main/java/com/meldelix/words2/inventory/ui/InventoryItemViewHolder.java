/*
 * Shows one inventory item's presenter data in an inventory bar cell: the icon drawable, the item
 * type's display name for the current context, and a quantity label. The three view fields are
 * filled through Butter Knife from views in the inventory_item_viewholder layout, which the
 * constructor passes with the parent to the base ViewHolder.
 */
package com.meldelix.words2.inventory.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

/**
 * The UI controller for inventory items in the inventory bar.
 */

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {
  public interface Presenter {
    @DrawableRes int getIcon();
    InventoryItemType getInventoryItemType();
    long getQuantity();
  }

  @BindView(R.id.inventory_item_quantity_textview) TextView mQuantity;
  @BindView(R.id.inventory_item_icon_imageview) ImageView mIcon;
  @BindView(R.id.inventory_item_description_textview) TextView mDescription;

  public InventoryItemViewHolder(final ViewGroup parent) {
    super(parent, R.layout.inventory_item_viewholder);
  }

  @Override
  public void bindPresenterData(final Presenter presenter) {
    super.bindPresenterData(presenter);

    mIcon.setImageResource(presenter.getIcon());
    mDescription.setText(presenter.getInventoryItemType().getDisplayName(getContext()));
    // Quantities above 99 use the overflow string resource instead of digits. A quantity of 100
    // shows that string, 99 shows "99", and zero or negative values print as their digits.
    if (presenter.getQuantity() > 99) {
      mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
    } else {
      mQuantity.setText(String.valueOf(presenter.getQuantity()));
    }
  }
}
