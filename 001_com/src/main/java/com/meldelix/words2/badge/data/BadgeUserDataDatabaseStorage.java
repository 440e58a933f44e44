/*
 * Persists BadgeUserData rows in the badge_user_data table, keyed by the badge-user unique id, and
 * converts between rows and objects through the base class's cursor and ContentValues hooks. A
 * save checks whether the key exists and then updates or inserts, and a flag decides whether a
 * stored is_unseen value survives the update. The read methods query by user or by badge, report
 * any exception to the application, and return an empty list or zero instead of throwing.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BadgeUserDataDatabaseStorage extends DatabaseModelStorage<BadgeUserData> {
    public BadgeUserDataDatabaseStorage(DatabaseManager databaseManager, String gameType) {
        super(databaseManager, gameType);
    }

    @Override
    public String getTableName() {
        return "badge_user_data";
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public void createTable() {
        final String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // unique_id is also the column getServerKeyColumnName reports, so lookups and updates by
        // key go through this column.
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("date_awarded_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("is_unseen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected BadgeUserData loadFromCursor(Cursor cursor) {
        // unique_id is not read back; the BadgeUserData constructor rebuilds it from badge_id and
        // user_id.
        long badgeId = getLong(cursor, "badge_id");
        long userId = getLong(cursor, "user_id");
        Date dateAwardedAt = getDate(cursor, "date_awarded_at");
        boolean unseen = getBoolean(cursor, "is_unseen");
        return new BadgeUserData(badgeId, userId, dateAwardedAt, unseen);
    }

    @Override
    protected ContentValues getContentValues(BadgeUserData object) {
        ContentValues values = new ContentValues();
        values.put("unique_id", object.getUniqueId());
        values.put("badge_id", object.getBadgeId());
        values.put("user_id", object.getUserId());
        values.put("date_awarded_at", dateToString(object.getDateAwardedAt()));
        // Stored as "1" or "0", which is what the is_unseen = 1 filter in
        // getUnseenBadgeCountForUser matches.
        values.put("is_unseen", object.isUnseen() ? "1" : "0");
        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.userBadgeColumns;
    }

    /**
     * Keeps the stored unseen flag on an existing row, so refreshing from server data does not
     * reset a badge the user has already seen; a new row still takes the object's flag.
     */
    public synchronized void saveServerFields(@NonNull BadgeUserData badgeUserData) {
        saveBadgeUserData(badgeUserData, false);
    }

    public synchronized void saveAllFields(@NonNull BadgeUserData badgeUserData) {
        saveBadgeUserData(badgeUserData, true);
    }

    /**
     * Changes only the is_unseen column of the row with this unique id.
     */
    public synchronized void updateIsUnseen(@NonNull String uniqueId, boolean unseen) {
        updateField(uniqueId, "is_unseen", unseen ? "1" : "0");
    }

    private void saveBadgeUserData(@NonNull BadgeUserData badgeUserData, boolean allFields) {
        // The existence check and the write are two separate steps. Callers reach them only
        // through the synchronized public save methods, so they do not interleave with another
        // save on the same storage object.
        if (doesBadgeUserDataExist(badgeUserData.getUniqueId())) {
            updateBadgeUserData(badgeUserData, allFields);
        } else {
            create(badgeUserData);
        }
    }

    private void updateBadgeUserData(@NonNull BadgeUserData badgeUserData, boolean allFields) {
        ContentValues newValues = getContentValues(badgeUserData);
        Map<String, String> subMap = new HashMap<>();

        for(String key : newValues.keySet()) {
            subMap.put(key, newValues.getAsString(key));
        }

        if (!allFields) {
            // Dropping the key leaves the column out of the update, which keeps the row's current
            // value.
            subMap.remove("is_unseen");
        }

        doUpdate(subMap, badgeUserData.getUniqueId());
    }

    public boolean doesBadgeUserDataExist(@NonNull String uniqueId) {
        boolean exists = false;
        Cursor cursor = null;

        try {
            cursor = getCursor(uniqueId);
            // A null cursor counts as not found.
            if (cursor != null) {
                exists = cursor.getCount() > 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return exists;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // Upgrading from any version below 224, such as 223, adds the table; starting from 224 or
        // later leaves it alone.
        if (oldVersion < 224) {
            createTable();
        }
    }

    public List<BadgeUserData> getBadgeUserDatasForUser(long userId) {
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        Cursor cursor = null;
        try {
            final String tableName = getTableName();
            final String userIdColumn = "user_id";
            // Rows come back sorted by date_awarded_at, descending. An empty result, detected by
            // moveToFirst, and any exception both return the initial empty list.
            cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + userIdColumn + " = " + userId + " ORDER BY " + "date_awarded_at" + " DESC;");
            if(cursor.moveToFirst()) {
                badgeUserDatas = loadListFromCursor(cursor);
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return badgeUserDatas;
    }

    public Observable<BadgeUserData> getBadgeUserDatasObservableForUser(long userId) {
        // The query runs when this method is called, not on subscription, so the emitted items are
        // a snapshot taken at that moment.
        return Observable.from(getBadgeUserDatasForUser(userId));
    }

    public int getUnseenBadgeCountForUser(long userId) {
        Cursor cursor = null;
        try {
            final String tableName = getTableName();
            final String userIdColumn = "user_id";
            final String unseenColumn = "is_unseen";
            cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + userIdColumn + " = " + userId + " AND " + unseenColumn + " = 1");
            // Returns the row count directly; the finally block still closes the cursor, and an
            // exception yields 0.
            return cursor.getCount();
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public List<BadgeUserData> getBadgeUserDatasForBadge(long badgeId) {
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        Cursor cursor = null;
        try {
            final String tableName = getTableName();
            final String badgeIdColumn = "badge_id";
            cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + badgeIdColumn + " = " + badgeId);
            if(cursor.moveToFirst()) {
                badgeUserDatas = loadListFromCursor(cursor);
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return badgeUserDatas;
    }

    public Observable<BadgeUserData> getBadgeUserDatasObservableForBadge(long badgeId) {
        // Like the per-user variant, this queries immediately and emits the resulting snapshot.
        return Observable.from(getBadgeUserDatasForBadge(badgeId));
    }
}
