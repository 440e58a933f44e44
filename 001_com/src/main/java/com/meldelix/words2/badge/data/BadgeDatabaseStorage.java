/*
 * Maps Badge objects to rows of the "badges" table and back. createTable declares five columns,
 * getContentValues writes a Badge into them and loadFromCursor rebuilds one from a row, so the
 * column names in all three places must match. Custom attributes are kept in one column as Gson
 * JSON text and parsed back into a LinkedTreeMap. The id column is the server key used to find a
 * stored badge.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.utils.DatabaseManager;

/**
 *  Handles the storage of {@link Badge} object to the Database
 *  It is responsible for the following:
 *  1) Generating and updating the table based on the schema for {@link Badge}
 *  2) Handling interactions between the in-memory {@link Badge} Object and the Database
 */

public class BadgeDatabaseStorage extends DatabaseModelStorage<Badge> {
    public BadgeDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("image_name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected Badge loadFromCursor(Cursor cursor) {
        long id = getLong(cursor, "id");
        int typeValue = getInt(cursor, "type");
        // The stored int is turned back into the enum by BadgeType.fromValue, the inverse of the
        // getValue call in getContentValues.
        BadgeType type = BadgeType.fromValue(typeValue);
        String name = getString(cursor, "name");
        String imageName = getString(cursor, "image_name");
        String jsonAdditionalInformation = getString(cursor, "custom_attributes");
        // The JSON text written by getContentValues is parsed back as a raw LinkedTreeMap, so
        // values come back as Gson's generic types; for example, an int 3 in the stored map is
        // read back as the Double 3.0.
        LinkedTreeMap customAttributes =  GsonProvider.getInstance().fromJson(jsonAdditionalInformation, LinkedTreeMap.class);

        return new Badge(id, type, name, imageName, customAttributes);
    }

    @Override
    protected ContentValues getContentValues(Badge item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("type", item.getType().getValue());
        // The name column is filled from getStringIdentifier, and loadFromCursor passes that same
        // text to the Badge constructor as its name, so this is what a reloaded badge carries.
        values.put("name", item.getStringIdentifier());
        values.put("image_name", item.getImageName());
        values.put("custom_attributes", GsonProvider.getInstance().toJson(item.getCustomAttributes(), LinkedTreeMap.class));

        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.badgeColumns;
    }

    @Override
    public void upgradeTable(int from, int to) {
        // The base upgrade always runs first. Only an upgrade that starts below version 224 then
        // also calls createTable.
        super.upgradeTable(from, to);
        if (from < 224) {
            createTable();
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "badges";
    }
}
