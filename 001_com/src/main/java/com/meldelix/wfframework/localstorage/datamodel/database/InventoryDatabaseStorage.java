/*
 * Stores inventory items in the "inventory" table, keyed by the text column inventory_key, with a
 * count and an ISO 8601 expiry string. Existing rows are changed only in count and expiry, through
 * the string-key doUpdate, while missing rows are inserted with create. updateInventory reports
 * which keys were created or changed, and upgradeTable brings older schemas up to the current
 * columns.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDatabaseStorage  extends DatabaseModelStorage<InventoryItemDatabaseEntity> {
    public InventoryDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    /**
     * Creates the table and then adds three columns: count is stored as Long, and expiry as String
     * holding the ISO 8601 text from DateUtils.
     */
    @Override
    public void createTable() {
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        databaseManager.addColumn("inventory_key", tableName, DataType.String, true);
        databaseManager.addColumn("count", tableName, DataType.Long, false);
        databaseManager.addColumn("expiry", tableName, DataType.String, false);
    }

    @Override
    protected InventoryItemDatabaseEntity loadFromCursor(Cursor cursor) {
        // Reads "pk" along with the three data columns, so the projection must include it for
        // getColumnIndex to find it.
        int pk = getIntColumn(cursor, "pk");
        String key = getStringColumn(cursor, "inventory_key");
        long count = getLongColumn(cursor, "count");
        String expiry = getStringColumn(cursor, "expiry");
        return new InventoryItemDatabaseEntity(pk, key, count, expiry);
    }

    @Override
    protected ContentValues getContentValues(InventoryItemDatabaseEntity inventoryItem) {
        ContentValues cv = new ContentValues();
        cv.put("inventory_key", inventoryItem.getKey());
        // The quantity is boxed as a Long so that ContentValues keeps it numeric.
        cv.put("count", Long.valueOf(inventoryItem.getQuantity()));
        cv.put("expiry", DateUtils.dateToISO8601(inventoryItem.getExpiry()));
        return cv;
    }

    @Override
    protected String getTableName() {
        return "inventory";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.inventoryColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "inventory_key";
    }

    /**
     * Replaces the base save, which matches by numeric server id; here the check and the update go
     * by the text key, and only count and expiry are written, since the key itself stays the same.
     */
    @Override
    public void save(InventoryItemDatabaseEntity inventoryItem) {
        if ( doesModelObjectExist(inventoryItem.getKey()) ) {
            ContentValues cv = this.getContentValues(inventoryItem);

            Map<String, String> keyPairs = new HashMap<>();
            // getAsString turns the stored Long into its decimal text for binding.
            keyPairs.put("count", cv.getAsString("count"));
            keyPairs.put("expiry", cv.getAsString("expiry"));
            doUpdate(keyPairs, inventoryItem.getKey());
        }
        else {
            this.create(inventoryItem);
        }
    }

    /**
     * Null or empty input returns an empty list without touching the database; otherwise each key
     * is listed only when its row was inserted or a field actually changed.
     */
    public List<String> updateInventory(@Nullable List<InventoryItemDatabaseEntity> inventoryItemDatabaseEntities) {
        List<String> updatedInventoryIds = new ArrayList<>();
        if ( !ListUtils.isEmpty(inventoryItemDatabaseEntities) ) {
            for ( InventoryItemDatabaseEntity databaseEntity : inventoryItemDatabaseEntities ) {
                if ( createOrUpdate(databaseEntity) ) {
                    updatedInventoryIds.add(databaseEntity.getKey());
                }
            }
        }
        return updatedInventoryIds;
    }

    private boolean createOrUpdate(@NonNull InventoryItemDatabaseEntity databaseEntity) {
        boolean bRet;
        InventoryItemDatabaseEntity existingEntity = null;
        try {
            // A missing row shows up as ModelObjectNotFoundException; it is swallowed so
            // existingEntity stays null and the item gets inserted.
            existingEntity = this.get(databaseEntity.getKey());
        } catch (ModelObjectNotFoundException modelException) {}
        if(existingEntity == null) {
            create(databaseEntity);
            bRet = true;
        }
        else {
            Map<String, String> keyPairs = new HashMap<>();
            // Only changed fields go into the map: a stored count 3 and an incoming count 5 with
            // the same expiry give {count=5}, and an identical item gives an empty map, no update,
            // and false.
            if ( existingEntity.getQuantity() != databaseEntity.getQuantity() ) {
                keyPairs.put("count", String.valueOf(databaseEntity.getQuantity()));
            }
            if ( !DateUtils.equals(existingEntity.getExpiry(), databaseEntity.getExpiry()) ) {
                keyPairs.put("expiry", DateUtils.dateToISO8601(databaseEntity.getExpiry()));
            }
            if ( keyPairs.size() > 0 ) {
                bRet = true;
            }
            else {
                bRet = false;
            }
            if (bRet) {
                doUpdate(keyPairs, databaseEntity.getKey());
            }
        }
        return bRet;
    }

    /**
     * Updates InventoryItem by InventoryKey.
     * @param inventoryKey
     * @param quantity
     * @throws ModelObjectNotFoundException
     */
    public void setQuantity(String inventoryKey, long quantity)
            throws ModelObjectNotFoundException {
        // A missing key throws instead of inserting, so setQuantity never creates rows.
        boolean itemExists = doesModelObjectExist(inventoryKey);
        if(!itemExists) {
            throw new ModelObjectNotFoundException(inventoryKey);
        }
        else {
            Map<String, String> keyPairs = new HashMap<>();
            keyPairs.put("count", Long.toString(quantity));
            doUpdate(keyPairs, inventoryKey);
        }
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Schemas older than 110 get the whole table created, those from 110 through 223 only need
        // the expiry column added, and 224 or later needs nothing.
        if ( oldVersion < 110 ) {
            // Create the table fresh.
            createTable();
        }
        else if ( oldVersion < 224 ) {
            databaseManager.addColumn("expiry", getTableName(), DataType.String, false);
        }
    }
}
