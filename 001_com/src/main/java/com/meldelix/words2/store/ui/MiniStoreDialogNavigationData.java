/*
 * Immutable data for opening a mini store: the item type to show and, optionally, the item type
 * whose store opened it.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.MiniStoreDialogNavigationDataImpl;

@AutoValue
public abstract class MiniStoreDialogNavigationData extends BaseDialogPresenterData {
    public abstract InventoryItemType toItemType();

    /**
     * Optional store item type that summoned this mini-store.
     */
    @Nullable
    public abstract InventoryItemType fromItemType();

    /**
     * fromItemType may be null; the navigators pass null when reopening a store that should have
     * no origin.
     */
    public static MiniStoreDialogNavigationData create(final InventoryItemType toItemType, final InventoryItemType fromItemType) {
        return new MiniStoreDialogNavigationDataImpl(toItemType, fromItemType);
    }
}
