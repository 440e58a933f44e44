/*
 * Maps Badge objects to rows of the "badges" table through the hooks that DatabaseModelStorage
 * calls. createTable declares the schema, getContentValues turns a Badge into column values, and
 * loadFromCursor rebuilds a Badge from a row. The custom attributes map is stored as one JSON
 * string through the shared Gson instance. Rows are keyed by the "id" column.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

public class BadgeDatabaseStorage extends DatabaseModelStorage<Badge> {

    public BadgeDatabaseStorage(DatabaseManager databaseManager, String dataSource) {
        super(databaseManager, dataSource);
    }

    @Override
    public void createTable() {
        final String tableName = getTableName();

        this.databaseManager.createTable(tableName);
        this.databaseManager.addColumn("id", tableName, DatabaseManager.DataType.Long, true);
        this.databaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("image_name", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected Badge loadFromCursor(Cursor c) {
        long id = getLongColumn(c, "id");
        BadgeType type = BadgeType.fromValue(getIntColumn(c, "type"));
        String name = getStringColumn(c, "name");
        String imageName = getStringColumn(c, "image_name");
        String customAttributesStr = getStringColumn(c, "custom_attributes");
        LinkedTreeMap customAttributesMap = GsonProvider.getInstance().fromJson(customAttributesStr, LinkedTreeMap.class);

        return new Badge(id, type, name, imageName, customAttributesMap);
    }

    @Override
    protected ContentValues getContentValues(Badge model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("type", model.getType().getValue());
        // The "name" column is written from getStringIdentifier, and loadFromCursor passes it back
        // as the Badge constructor's name argument, so reading and writing must stay paired this
        // way.
        values.put("name", model.getStringIdentifier());
        values.put("image_name", model.getImageName());
        // Serialized with LinkedTreeMap as the declared type, which is the same class
        // loadFromCursor asks Gson to produce when reading the text back.
        values.put("custom_attributes", GsonProvider.getInstance().toJson(model.getCustomAttributes(), LinkedTreeMap.class));
        return values;
    }

    @Override
    protected String getTableName(){
        return "badges";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "id";
    }


    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base upgrade runs first. The table is then created only for databases whose old
        // version is below 224: upgrading from 223 to 230 creates it, but upgrading from 224 to
        // 230 does not.
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 224) {
            createTable();
        }
    }
}
