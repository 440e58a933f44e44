/*
 * Stores per-user, per-tileset progress rows in tilesets_user_data, keyed by the unique_id string
 * built from user id and tileset id. save updates an existing row or creates one. The two list
 * queries filter by tileset or by user, and getUserDataForUserAndTileset looks up a single
 * composite key. The list queries report failures through WFApplication and return an empty list
 * rather than throwing.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetUserDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetUserDataDatabaseModel> {
    public CustomTilesetUserDataDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.userTilesetProgressColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "tilesets_user_data";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // unique_id is the key column. tileset_id and user_id are also stored as separate columns,
        // which is what lets the list queries filter on them.
        this.mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        this.mDatabaseManager.addColumn("tileset_id", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        this.mDatabaseManager.addColumn("collection_progress", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("completed_at", tableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Only databases from before version 234 create the table here.
        if (oldVersion < 234) {
            createTable();
        }
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetUserDataDatabaseModel customTilesetUserDataDatabaseModel) {
        ContentValues contentValues = new ContentValues();
        // unique_id is derived and never read back: loadFromCursor rebuilds the model from user_id
        // and tileset_id, and getUniqueId recomputes the same key.
        contentValues.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(customTilesetUserDataDatabaseModel));
        contentValues.put("tileset_id", customTilesetUserDataDatabaseModel.tilesetId());
        contentValues.put("user_id", Long.valueOf(customTilesetUserDataDatabaseModel.userId()));
        contentValues.put("collection_progress", Integer.valueOf(customTilesetUserDataDatabaseModel.collectionProgress()));
        contentValues.put("completed_at", Long.valueOf(customTilesetUserDataDatabaseModel.completedAt()));
        return contentValues;
    }

    @Override
    protected CustomTilesetUserDataDatabaseModel loadFromCursor(Cursor cursor) {
        // serverId is fixed at 0, since rows are found by unique_id.
        return CustomTilesetUserDataDatabaseModel.builder().serverId(0).tilesetId(getString(cursor, "tileset_id")).userId(getLong(cursor, "user_id")).collectionProgress(getInt(cursor, "collection_progress")).completedAt(getLong(cursor, "completed_at")).build();
    }

    @Override
    public void save(@NonNull CustomTilesetUserDataDatabaseModel customTilesetUserDataDatabaseModel) {
        // Existence is checked by the composite key, for example "42_spring". An existing row has
        // every column rewritten as text through doUpdate, and no comparison with the stored copy
        // is made first.
        if (doesModelObjectExist(CustomTilesetUserDataDatabaseModel.getUniqueId(customTilesetUserDataDatabaseModel))) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(customTilesetUserDataDatabaseModel));
            hashMap.put("tileset_id", customTilesetUserDataDatabaseModel.tilesetId());
            hashMap.put("user_id", Long.toString(customTilesetUserDataDatabaseModel.userId()));
            hashMap.put("collection_progress", Integer.toString(customTilesetUserDataDatabaseModel.collectionProgress()));
            hashMap.put("completed_at", Long.toString(customTilesetUserDataDatabaseModel.completedAt()));
            doUpdate(hashMap, CustomTilesetUserDataDatabaseModel.getUniqueId(customTilesetUserDataDatabaseModel));
            return;
        }
        create(customTilesetUserDataDatabaseModel);
    }

    public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForTileset(String tilesetId) {
        // Starts as an empty list, so a query with no rows, or one that fails, still returns a
        // non-null list.
        List<CustomTilesetUserDataDatabaseModel> emptyList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // sqlEscapeString wraps the id in single quotes and doubles any quote inside it. For
            // example, o'x becomes 'o''x' and cannot end the SQL literal early.
            cursor = this.mDatabaseManager.getCursor("SELECT * FROM " + getTableName() + " WHERE tileset_id = " + DatabaseUtils.sqlEscapeString(tilesetId));
            // If moveToFirst returns false there are no rows and the empty list is kept; otherwise
            // loadListFromCursor starts with the cursor already on the first row.
            if (cursor.moveToFirst()) {
                emptyList = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                // Closing in finally releases the cursor after both success and failure.
                cursor.close();
            }
        }
        return emptyList;
    }

    public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForUser(long userId) {
        List<CustomTilesetUserDataDatabaseModel> emptyList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // userId is a long, so it is concatenated without quotes, as in WHERE user_id = 42.
            cursor = this.mDatabaseManager.getCursor("SELECT * FROM " + getTableName() + " WHERE user_id = " + userId);
            if (cursor.moveToFirst()) {
                emptyList = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emptyList;
    }

    public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long userId, String tilesetId) {
        try {
            // A missing row comes back as null instead of as ModelObjectNotFoundException, so
            // callers must null-check.
            return get(CustomTilesetUserDataDatabaseModel.getUniqueId(userId, tilesetId));
        } catch (ModelObjectNotFoundException e) {
            return null;
        }
    }

    public void removeUnsyncedTilesetUserDatas(List<String> list) {
        // The entries must be composite keys such as "42_spring", not bare tileset ids, because
        // they are matched against unique_id.
        this.mDatabaseManager.removeAll(getTableName(), "unique_id", list.toArray(new String[list.size()]));
    }
}
