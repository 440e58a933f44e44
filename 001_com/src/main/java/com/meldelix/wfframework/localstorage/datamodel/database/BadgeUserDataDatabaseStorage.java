/*
 * Stores BadgeUserData rows in "badge_user_data", keyed by a string unique_id. Dates are written
 * as ISO 8601 text, and the unseen flag is written as "1" or "0". saveServerFields and
 * saveAllFields upsert: they check whether the key exists, then either update the row or create a
 * new one, and only saveAllFields overwrites an existing row's unseen flag. The per-user queries
 * return that user's badges newest first or count the unseen ones. On an exception they report it
 * to the application and return an empty list or zero.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BadgeUserDataDatabaseStorage extends DatabaseModelStorage<BadgeUserData> {

    public BadgeUserDataDatabaseStorage(DatabaseManager databaseManager, String dataSource) {
        super(databaseManager, dataSource);
    }

    @Override
    public void createTable() {
        final String tableName = getTableName();

        this.databaseManager.createTable(tableName);
        // loadFromCursor never reads unique_id back; the BadgeUserData constructor receives only
        // the badge id, user id, date and flag.
        this.databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("date_awarded_at", tableName, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("is_unseen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected BadgeUserData loadFromCursor(Cursor c) {
        long badgeId = getLongColumn(c, "badge_id");
        long userId = getLongColumn(c, "user_id");
        Date dateAwardedAt = getDateColumn(c, "date_awarded_at");
        boolean isUnseen = getBooleanColumn(c, "is_unseen");

        return new BadgeUserData(badgeId, userId, dateAwardedAt, isUnseen);
    }

    @Override
    protected ContentValues getContentValues(BadgeUserData model) {
        ContentValues values = new ContentValues();
        values.put("unique_id", model.getUniqueId());
        values.put("badge_id", model.getBadgeId());
        values.put("user_id", model.getUserId());
        // The Date column is given an ISO 8601 string, which getDateColumn parses back in
        // loadFromCursor.
        values.put("date_awarded_at", DateUtils.dateToISO8601(model.getDateAwardedAt()));
        // The flag is stored as the text "1" or "0". updateIsUnseen uses the same encoding, and
        // the unseen count matches rows with is_unseen = 1.
        values.put("is_unseen", model.isUnseen() ? "1" : "0");
        return values;
    }

    @Override
    protected String getTableName(){
        return "badge_user_data";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.badgeUserDataColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        return "unique_id";
    }

    /**
     * Updates all values that could come from the server
     * @param badgeUserDataFromServer BadgeUserData object from the server
     */
    public synchronized void saveServerFields(@NonNull final BadgeUserData badgeUserDataFromServer) {
        // Passing false means an existing row keeps its stored is_unseen value. The flag is
        // removed only on the update branch of saveFields, not when a new row is created.
        saveFields(badgeUserDataFromServer, false);
    }

    /**
     * Updates every value in the db from the passed in object
     * @param badgeUserData BadgeUserData to save in the db
     */
    public synchronized void saveAllFields(@NonNull final BadgeUserData badgeUserData) {
        saveFields(badgeUserData, true);
    }

    public synchronized void updateIsUnseen(@NonNull final String uniqueId, final boolean isUnseen) {
        // Writes one column of the row keyed by uniqueId, leaving the other columns as they are.
        updateFieldByKey(uniqueId, "is_unseen",  isUnseen ? "1" : "0");
    }


    /**
     * Not synchronized itself; it relies on the synchronized public callers to keep the existence
     * check and the write from interleaving. ContentValues is copied into a String map because
     * doUpdate takes strings, and getAsString turns the long ids into their decimal text.
     */
    private void saveFields(@NonNull BadgeUserData BadgeUserData, boolean updateAllFields) {
        // An existing unique_id is updated in place. Any other value creates a row, so a repeated
        // save does not insert a duplicate key.
        if (hasUniqueIdRecord(BadgeUserData.getUniqueId())) {
            ContentValues contentValues = getContentValues(BadgeUserData);
            Map<String, String> values = new HashMap<>();
            for (String key : contentValues.keySet()) {
                values.put(key, contentValues.getAsString(key));
            }

            if (!updateAllFields) {
                values.remove("is_unseen"); // keep the stored unseen flag
            }
            doUpdate(values, BadgeUserData.getUniqueId());
        } else {
            create(BadgeUserData);
        }
    }

    private boolean hasUniqueIdRecord(@NonNull String uniqueId) {
        boolean hasRecord = false;

        Cursor cursor = null;

        try {
            // getCursor(uniqueId) comes from the base class. The finally block closes the cursor
            // even when counting throws, while the exception itself still reaches the caller.
            cursor = getCursor(uniqueId);

            if (cursor != null && cursor.getCount() > 0) {
                hasRecord = true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hasRecord;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The same rule as the other badge tables applies: a database upgraded from below version
        // 224 gets this table created.
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 224) {
            createTable();
        }
    }

    /**
     * Returns the User's BadgeUserData's, in order of dateAwardedAt Descended
     * @return List<BadgeUserData>, all the stored badges for the user in time descending order.
     */
    public List<BadgeUserData> getBadgeUserDatasForUser(final long userId) {

        Cursor mCursor = null;
        List<BadgeUserData> badgeUserDatas = new ArrayList<>();
        try {
            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ");
            query.append(getTableName());
            query.append(" WHERE ").append("user_id");
            // userId is a long, so only digits (and possibly a minus sign) are appended into the
            // SQL text.
            query.append(" = ").append(userId);
            // Sorting is done on the stored ISO 8601 text in descending order.
            query.append(" ORDER BY ").append("date_awarded_at");
            query.append(" DESC;");


            mCursor = this.databaseManager.getCursor(query.toString());

            if (mCursor.moveToFirst()) { // first call to moveToFirst will tell us if any rows exist
                badgeUserDatas = loadList(mCursor);
            }

        } catch (Exception ex) {
            // If the query fails before loadList runs, the empty list created above is returned,
            // so the caller cannot tell a failure from a user with no badges.
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return badgeUserDatas;
    }

    /**
     * Returns the User's BadgeUserData objects, in decreasing order of dateAwardedAt
     * @param userId the userid to fetch the BadgeUserData records for
     * @return Observable<BadgeUserData>
     */
    public Observable<BadgeUserData> getBadgeUserDatasObservableForUser(final long userId) {
        // The query runs when this method is called, not when the Observable is subscribed, so the
        // emitted items are a snapshot of that moment.
        return Observable.from(getBadgeUserDatasForUser(userId));
    }

    public int getUnseenBadgeCountForUser(final long userId) {
        int unseenBadgeCount = 0;

        Cursor mCursor = null;
        try {
            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ");
            query.append(getTableName());
            query.append(" WHERE ").append("user_id");
            query.append(" = ").append(userId);
            query.append(" AND ").append("is_unseen");
            // Selects whole rows and uses the cursor's row count as the total rather than a SQL
            // COUNT. On any exception the method returns 0.
            query.append(" = 1");

            mCursor = this.databaseManager.getCursor(query.toString());

            unseenBadgeCount = mCursor.getCount();

        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return unseenBadgeCount;
    }
}
