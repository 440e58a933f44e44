/*
 * Presents one inventory item row in a recycler view. AutoFactory produces a factory that supplies
 * the use case, the logger and the view holder class from injection, and takes the item type from
 * the caller. When attached to the adapter, the presenter subscribes to that type's item, stores
 * each emission and asks the adapter to redraw the row. The view holder reads quantity, type and
 * icon through the Presenter methods.
 */
package com.meldelix.words2.inventory.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import javax.inject.Named;

@AutoFactory
public class InventoryItemPresenter extends RecyclerViewPresenter<Void> implements InventoryItemViewHolder.Presenter {
    private final GetInventoryItemUseCase getInventoryItemUseCase;
    private final ExceptionLogger exceptionLogger;
    private InventoryItemType inventoryItemType;
    private InventoryItem inventoryItem;

    InventoryItemPresenter(@Provided GetInventoryItemUseCase getInventoryItemUseCase,
                                  @Provided ExceptionLogger exceptionLogger,
                                  @Provided @Named("inventory_item_viewholder_class") Class<? extends ViewHolder> inventoryItemViewHolder,
                                  @NonNull InventoryItemType inventoryItemType) {
        super(inventoryItemViewHolder);
        this.getInventoryItemUseCase = getInventoryItemUseCase;
        this.exceptionLogger = exceptionLogger;
        this.inventoryItemType = inventoryItemType;
        setShowOverlayWhenOffline(false);
    }

    @Override
    public void onAttachedToAdapter() {
        // INVALID is never queried; it is logged as a caught exception instead, which leaves the
        // quantity at 0.
        if (inventoryItemType != InventoryItemType.INVALID) {
            registerSubscription(getInventoryItemUseCase.execute(inventoryItemType, this::onInventoryItemLoaded));
        } else {
            exceptionLogger.caughtException(new Exception("Error: attemping to get inventory item with unknown key: " + inventoryItemType.getKey()));
        }
    }

    private void onInventoryItemLoaded(InventoryItem inventoryItem) {
        this.inventoryItem = inventoryItem;
        // The stored item replaces any earlier one, and the adapter then refreshes this
        // presenter's row.
        adapter.handleDataChange(this);
    }

    @Override
    public long getQuantity() {
        // Before the first item arrives, or for INVALID, the row shows 0.
        return inventoryItem != null ? inventoryItem.quantity() : 0;
    }

    @Override
    public InventoryItemType getInventoryItemType() {
        return inventoryItemType;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        // The icon comes from the type's key on every call, whether or not the item has loaded.
        return InventoryItemDisplayData.fromKey(inventoryItemType.getKey()).getIconResource();
    }
}
