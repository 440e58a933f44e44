/*
 * Carries the item types for opening a mini store: toItemType is the store to show, and
 * fromItemType is the store to return to on decline, where null means the purchase flow closes.
 * create builds the concrete implementation.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.MiniStoreDialogNavigationDataImpl;

public abstract class MiniStoreDialogNavigationData {
    public abstract InventoryItemType toItemType();

    // This is nullable
    @Nullable
    public abstract InventoryItemType fromItemType();

    public static MiniStoreDialogNavigationData create(InventoryItemType toItemType,
                                                       InventoryItemType fromItemType) {
        return new MiniStoreDialogNavigationDataImpl(toItemType, fromItemType);
    }
}
