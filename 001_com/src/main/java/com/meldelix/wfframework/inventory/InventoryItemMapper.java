/*
 * Converts between stored inventory rows and InventoryItem values in both directions. The row's
 * key also picks the item type through InventoryItemType.fromKey, so an unknown key maps to
 * INVALID.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.words2.common.utils.DateUtils;

import javax.inject.Inject;

/**
 * Responsible for transforming a {@link InventoryItemDatabaseEntity} to a {@link InventoryItem}
 */
public class InventoryItemMapper {

    @Inject
    public InventoryItemMapper() {}

    public InventoryItem transform (InventoryItemDatabaseEntity databaseEntity) {
        return InventoryItem.create(databaseEntity.getKey(), databaseEntity.getQuantity(),
                databaseEntity.getExpiry(), InventoryItemType.fromKey(databaseEntity.getKey()));
    }

    /**
     * The reverse direction formats the expiry as an ISO 8601 string and builds an entity with no
     * row id.
     */
    public InventoryItemDatabaseEntity transform (InventoryItem inventoryItem) {
        return new InventoryItemDatabaseEntity(inventoryItem.key(), inventoryItem.quantity(),
                DateUtils.dateToISO8601(inventoryItem.expiry()));
    }
}
