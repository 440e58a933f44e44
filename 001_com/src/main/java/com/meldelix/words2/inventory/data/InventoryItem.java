/*
 * Describes an inventory item by key, quantity, an expiry that may be null, and its
 * InventoryItemType.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.InventoryItemValue;

import java.util.Date;

@AutoValue
public abstract class InventoryItem {
    @NonNull
    public abstract String key();

    public abstract long quantity();

    @Nullable
    public abstract Date expiry();

    public abstract InventoryItemType type();

    /**
     * The only factory shown, returning an InventoryItemValue built from the four arguments in
     * declaration order.
     */
    public static InventoryItem create(@NonNull String inventoryKey, long quantity, @Nullable Date expiry, @NonNull InventoryItemType type) {
        return new InventoryItemValue(inventoryKey, quantity, expiry, type);
    }
}
