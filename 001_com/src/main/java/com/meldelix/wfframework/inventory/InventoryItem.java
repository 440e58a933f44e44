/*
 * Abstract value type for an inventory item with a non-null key, a quantity, an optional expiry
 * date and an item type. create() builds an instance as an InventoryItemImpl.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;


import java.util.Date;

public abstract class InventoryItem {

    public static InventoryItem create(@NonNull String key, long quantity, @Nullable Date expiry, @NonNull InventoryItemType inventoryItemType) {
        return new InventoryItemImpl(key, quantity, expiry, inventoryItemType);
    }

    @NonNull
    public abstract String key();

    public abstract long quantity();

    @Nullable
    public abstract Date expiry();

    public abstract InventoryItemType type();

}
