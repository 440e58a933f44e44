/*
 * Keeps inventory items in a local table named inventory, one row per inventory key holding a
 * count and an expiry string. DatabaseModelStorage supplies the generic storage calls. This class
 * adds the column layout, the conversions between rows and InventoryItemDatabaseEntity, and the
 * key-based writes: save, the change-detecting updateInventory, setQuantity and removeKeysNotIn.
 * upgradeTable brings older database versions to this layout.
 */
package com.meldelix.words2.inventory.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDatabaseStorage extends DatabaseModelStorage<InventoryItemDatabaseEntity> {
    public InventoryDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = this.getTableName();
        this.mDatabaseManager.createTable(tableName);
        // The expiry column holds the date as an ISO 8601 string.
        this.mDatabaseManager.addColumn("inventory_key", tableName, DatabaseManager.DataType.String, true);
        this.mDatabaseManager.addColumn("count", tableName, DatabaseManager.DataType.Long, false);
        this.mDatabaseManager.addColumn("expiry", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    public InventoryItemDatabaseEntity loadFromCursor(Cursor cursor) {
        int pk = this.getInt(cursor, "pk");
        String key = this.getString(cursor, "inventory_key");
        long count = this.getLong(cursor, "count");
        String expiry = this.getString(cursor, "expiry");
        return new InventoryItemDatabaseEntity(pk, key, count, expiry);
    }

    @Override
    public ContentValues getContentValues(InventoryItemDatabaseEntity itemDatabaseEntity) {
        // pk is left out, so values built here never set the primary key.
        ContentValues values = new ContentValues();
        values.put("inventory_key", itemDatabaseEntity.getKey());
        values.put("count", itemDatabaseEntity.getQuantity());
        values.put("expiry", DateUtils.dateToISO8601(itemDatabaseEntity.getExpiry()));
        return values;
    }

    @Override
    public String getTableName() {
        return "inventory";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.inventoryItemColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        return "inventory_key";
    }

    @Override
    public void save(InventoryItemDatabaseEntity inventoryItem) {
        // For an existing key only count and expiry are rewritten, read back as strings from the
        // ContentValues built for inserts. The key column is never changed.
        if (this.doesModelObjectExist(inventoryItem.getKey())) {
            ContentValues contentValues = this.getContentValues(inventoryItem);
            Map<String, String> updates = new HashMap<>();
            updates.put("count", contentValues.getAsString("count"));
            updates.put("expiry", contentValues.getAsString("expiry"));
            this.doUpdate(updates, inventoryItem.getKey());
        } else {
            this.create(inventoryItem);
        }

    }

    /**
     * Returns the keys of items that were inserted or changed; a null or empty list returns an
     * empty list without touching the table. If the same key appears twice, the second entry is
     * compared against the row the first one just wrote, so the key can be listed twice.
     */
    public List<String> updateInventory(@Nullable List<InventoryItemDatabaseEntity> inventory) {
        List<String> updateKeys = new ArrayList<>();
        if (!ListUtils.isEmpty(inventory)) {
            for (InventoryItemDatabaseEntity inventoryItem : inventory) {
                if (this.saveIfChanged(inventoryItem)) {
                    updateKeys.add(inventoryItem.getKey());
                }
            }
        }

        return updateKeys;
    }

    final void removeKeysNotIn(List<String> keyList) {
        this.mDatabaseManager.removeAllNotInStringKeys(this.getTableName(), "inventory_key", keyList);
    }

    /**
     * Synchronized on this storage, so concurrent saveIfChanged calls cannot both find a key
     * missing and both create it.
     */
    private synchronized boolean saveIfChanged(@NonNull InventoryItemDatabaseEntity inventoryItem) {
        InventoryItemDatabaseEntity existing = null;

        // A missing row surfaces as ModelObjectNotFoundException. It is swallowed so existing
        // stays null and the item is inserted below.
        try {
            existing = this.get(inventoryItem.getKey());
        } catch (ModelObjectNotFoundException e) {
        }

        if (existing == null) {
            this.create(inventoryItem);
            return true;
        } else {
            boolean saveIt = false;
            Map<String, String> updates = new HashMap<>();
            // Only the columns that differ go into updates. For example, a stored count of 3 and
            // an incoming 5 with the same expiry updates count to "5" alone and returns true.
            // Identical values write nothing and return false.
            if (existing.getQuantity() != inventoryItem.getQuantity()) {
                updates.put("count", String.valueOf(inventoryItem.getQuantity()));
                saveIt = true;
            }

            if (!DateUtils.equals(existing.getExpiry(), inventoryItem.getExpiry())) {
                updates.put("expiry", DateUtils.dateToISO8601(inventoryItem.getExpiry()));
                saveIt = true;
            }

            if (saveIt) {
                this.doUpdate(updates, inventoryItem.getKey());
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Changes only the count and keeps the expiry. Unlike save, a missing key is reported by
     * throwing instead of creating a row.
     */
    public void setQuantity(String inventoryItemKey, long quantity) throws ModelObjectNotFoundException {
        if (!this.doesModelObjectExist(inventoryItemKey)) {
            throw new ModelObjectNotFoundException(inventoryItemKey);
        } else {
            Map<String, String> updates = new HashMap<>();
            updates.put("count", Long.toString(quantity));
            this.doUpdate(updates, inventoryItemKey);
        }
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // After the base upgrade, a version below 110 gets the whole table and returns. A version
        // from 110 to 223 only gains the expiry column, and 224 or later is unchanged; for example
        // oldVersion 150 adds expiry.
        if (oldVersion < 110) {
            // a freshly created table already has the expiry column
            this.createTable();
            return;
        }

        if (oldVersion < 224) {
            this.mDatabaseManager.addColumn("expiry", this.getTableName(), DatabaseManager.DataType.String, false);
        }

    }
}
