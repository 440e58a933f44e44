/*
 * Stores one BadgeMetaData row per user in "badge_meta_data", keyed by "user_id". Each row holds
 * only the number of badges. The class fills the DatabaseModelStorage hooks for the schema, for
 * converting to and from rows and for the key column.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.badge.data.BadgeMetaData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

public class BadgeMetaDataDatabaseStorage extends DatabaseModelStorage<BadgeMetaData> {

    public BadgeMetaDataDatabaseStorage(DatabaseManager databaseManager, String dataSource) {
        super(databaseManager, dataSource);
    }

    @Override
    public void createTable() {
        final String tableName = getTableName();

        this.databaseManager.createTable(tableName);
        // The key column is passed true, which matches getServerKeyColumnName returning "user_id".
        this.databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        this.databaseManager.addColumn("num_badges", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected BadgeMetaData loadFromCursor(Cursor c) {
        long userId = getLongColumn(c, "user_id");
        int numBadges = getIntColumn(c, "num_badges");

        return new BadgeMetaData(userId, numBadges);
    }

    @Override
    protected ContentValues getContentValues(BadgeMetaData model) {
        ContentValues values = new ContentValues();
        values.put("user_id", model.getUserId());
        values.put("num_badges", model.getNumBadges());
        return values;
    }

    @Override
    protected String getTableName(){
        return "badge_meta_data";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeMetaDataColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "user_id";
    }


    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The table is created after the base upgrade only when oldVersion is below 224: an
        // upgrade from 200 creates it, but an upgrade from 224 leaves it alone.
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 224) {
            createTable();
        }
    }
}
