/*
 * Persists CustomTilesetMetaDataDatabaseModel rows in the tilesets_meta_data table, one row per
 * user keyed by user_id. createTable and upgradeTable set up the three columns, and
 * getContentValues and loadFromCursor convert between a model and a row. save reads the stored
 * copy first and writes only when it differs, so saving an unchanged model causes no write.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

public class CustomTilesetMetaDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetMetaDataDatabaseModel> {
    public CustomTilesetMetaDataDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.userTilesetColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        return "user_id";
    }

    @Override
    public String getTableName() {
        return "tilesets_meta_data";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        this.mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("equipped_tileset_id", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("display_toggle", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Only databases from before version 234 get the table here. A column added later would
        // need its own version branch.
        if (oldVersion < 234) {
            createTable();
        }
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetMetaDataDatabaseModel customTilesetMetaDataDatabaseModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", Long.valueOf(customTilesetMetaDataDatabaseModel.userId()));
        contentValues.put("equipped_tileset_id", customTilesetMetaDataDatabaseModel.equippedTilesetId());
        // An insert puts a Boolean here, while save's update map uses "1" or "0", so getBoolean in
        // loadFromCursor has to read both forms.
        contentValues.put("display_toggle", Boolean.valueOf(customTilesetMetaDataDatabaseModel.displayToggle()));
        return contentValues;
    }

    @Override
    protected CustomTilesetMetaDataDatabaseModel loadFromCursor(Cursor cursor) {
        // serverId is set to 0 because the row is keyed by user_id, not by a server id.
        return CustomTilesetMetaDataDatabaseModel.builder().serverId(0).userId(getLong(cursor, "user_id")).equippedTilesetId(getString(cursor, "equipped_tileset_id")).displayToggle(getBoolean(cursor, "display_toggle")).build();
    }

    @Override
    public void save(@NonNull CustomTilesetMetaDataDatabaseModel customTilesetMetaDataDatabaseModel) {
        if (doesModelObjectExist(customTilesetMetaDataDatabaseModel.userId())) {
            try {
                // get and equals decide whether to update. AutoValue equals compares every
                // property, including serverId. For example, re-saving the same equipped id and
                // toggle with serverId 0 writes nothing. A model carrying serverId 5 differs from
                // a loaded copy built with serverId 0, so it is written.
                if (!get(customTilesetMetaDataDatabaseModel.userId()).equals(customTilesetMetaDataDatabaseModel)) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("user_id", Long.toString(customTilesetMetaDataDatabaseModel.userId()));
                    hashMap.put("equipped_tileset_id", customTilesetMetaDataDatabaseModel.equippedTilesetId());
                    hashMap.put("display_toggle", customTilesetMetaDataDatabaseModel.displayToggle() ? "1" : "0");
                    doUpdate(hashMap, customTilesetMetaDataDatabaseModel.userId());
                }
            } catch (ModelObjectNotFoundException e) {
            }
        } else {
            create(customTilesetMetaDataDatabaseModel);
        }
    }
}
