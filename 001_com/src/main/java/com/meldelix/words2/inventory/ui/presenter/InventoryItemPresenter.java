package com.meldelix.words2.inventory.ui.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Named;

@AutoFactory
public class InventoryItemPresenter extends RecyclerViewPresenter<Void> implements InventoryItemViewHolder.Presenter {

    private InventoryItem inventoryItem;
    private InventoryItemType itemType;

    InventoryItemPresenter(@Provided GetInventoryItemUseCase inventoryItemUseCase, @Provided ExceptionLogger exceptionLogger, @Provided @Named("inventory_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass, @NonNull InventoryItemType itemType) {
        super(viewHolderClass);

        this.itemType = itemType;

        // An INVALID type is never looked up, only logged. In that case inventoryItem stays null
        // and the quantity reads 0.
        if(this.itemType != InventoryItemType.INVALID) {
            this.registerSubscription(inventoryItemUseCase.execute(this.itemType, item -> onItemLoaded(this, item)));
        }
        else {
            exceptionLogger.caughtException(new Exception("Error: attemping to get inventory item with unknown key: " + this.itemType.getKey()));
        }

        this.setShowOverlayWhenOffline(false);
    }

    /**
     * Reads 0 until the use case has delivered an item.
     */
    public long getQuantity() {
        return this.inventoryItem != null ? this.inventoryItem.quantity() : 0;
    }

    @StringRes
    public int getDisplayName() {
        return this.itemType.getDisplayNameResource();
    }

    @DrawableRes
    public int getIcon() {
        return InventoryItemDisplayData.fromKey(this.itemType.getKey()).getIconResource();
    }



    /**
     * Static, with the presenter passed in explicitly. It stores the item first, then notifies the
     * adapter so the row rebinds with the new quantity.
     */
    public static void onItemLoaded(InventoryItemPresenter presenter, InventoryItem item) {
        presenter.inventoryItem = item;
        presenter.adapter.handleDataChange(presenter);
    }
}
