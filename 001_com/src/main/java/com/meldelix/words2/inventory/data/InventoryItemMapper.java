/*
 * Converts between InventoryItemDatabaseEntity and InventoryItem in both directions. Reading
 * derives the item's type from its key through InventoryItemType.fromKey, so an unknown key gives
 * INVALID. Writing turns the expiry into an ISO 8601 string, which the entity constructor parses
 * back.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.common.utils.DateUtils;

import javax.inject.Inject;

public class InventoryItemMapper {

    @Inject InventoryItemMapper() { }

    public InventoryItem transform(InventoryItemDatabaseEntity databaseEntity) {
        return InventoryItem.create(databaseEntity.getKey(),
                                    databaseEntity.getQuantity(),
                                    databaseEntity.getExpiry(),
                                    InventoryItemType.fromKey(databaseEntity.getKey()));
    }

    public InventoryItemDatabaseEntity transform(InventoryItem item) {
        return new InventoryItemDatabaseEntity(item.key(),
                                               item.quantity(),
                                               DateUtils.dateToISO8601(item.expiry()));
    }
}
