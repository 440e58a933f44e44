/*
 * Row view for one inventory item. The constructor hands the row layout to the base ViewHolder,
 * and bindPresenterData copies icon, name and quantity from the Presenter into the bound views.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {

    @BindView(R.id.inventory_item_quantity_textview) TextView mQuantity;
    @BindView(R.id.inventory_item_icon_imageview) ImageView mIcon;
    @BindView(R.id.inventory_item_description_textview) TextView mDescription;

    public InventoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.inventory_item_viewholder);
    }

    @Override public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        //Set image resource
        mIcon.setImageResource(presenter.getIcon());
        mDescription.setText(this.itemView.getResources().getString(presenter.getDisplayName()));

        //Check for overflow
        if(presenter.getQuantity() > 99L){
            this.mQuantity.setText(this.itemView.getResources().getString(R.string.inventory_overflow_display_value));
        } else {
            mQuantity.setText(String.valueOf(presenter.getQuantity()));
        }


    }

    /**
     * Contract the row reads from; getDisplayName and getIcon return resource ids, not text or
     * images.
     */
    public interface Presenter {
        public long getQuantity();
        @StringRes
        public int getDisplayName();
        @DrawableRes
        public int getIcon();
    }
}
