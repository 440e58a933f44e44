/*
 * Maps BadgeMetaData objects to rows of the "badge_meta_data" table, which has user_id and
 * num_badges columns. createTable, getContentValues and loadFromCursor all use these two column
 * names, so they must change together. user_id is the server key, matching BadgeMetaData.serverId,
 * which returns the user id.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

/**
 * Storage class for Meta data for the badges
 */
public class BadgeMetaDataDatabaseStorage extends DatabaseModelStorage<BadgeMetaData> {

    public BadgeMetaDataDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("num_badges", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected BadgeMetaData loadFromCursor(Cursor cursor) {
        long userId = getLong(cursor, "user_id");
        int numBadges = getInt(cursor, "num_badges");

        return new BadgeMetaData(userId, numBadges);
    }

    @Override
    protected ContentValues getContentValues(BadgeMetaData item) {
        ContentValues values = new ContentValues();
        values.put("user_id", item.getUserId());
        values.put("num_badges", item.getNumBadges());

        return values;
    }

    @Override
    public String[] getColumns() {
        // The column list comes from LocalStorageConstants, not from the names declared in
        // createTable.
        return LocalStorageConstants.userBadgeCountColumns;
    }

    @Override
    public void upgradeTable(int from, int to) {
        // The base upgrade runs first. For an upgrade starting below 224 the table is then
        // created, while upgrades from 224 or later do only the base step.
        super.upgradeTable(from, to);
        if (from < 224) {
            createTable();
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "user_id";
    }

    @Override
    public String getTableName() {
        return "badge_meta_data";
    }
}
