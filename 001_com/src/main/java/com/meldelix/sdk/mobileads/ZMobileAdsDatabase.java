/*
 * Wraps the SDK's SQLite database, which holds queued ad events, incentivized credits and client
 * storage. DatabaseHelper creates the three tables on first use and, on a version upgrade, drops
 * and recreates them, losing all stored rows. Callers must call open() first, which also begins a
 * transaction. Every read and write then runs inside that transaction until close(), and changes
 * are kept only if setTransactionSuccessful() was called first. Event IDs are sent to the database
 * in groups of at most MAX_BATCH_SIZE so that no single statement carries more than 100 bound
 * arguments.
 */
package com.meldelix.sdk.mobileads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class ZMobileAdsDatabase {

    private static final String LOG_TAG = ZMobileAdsDatabase.class.getSimpleName();

    /**
     * Upper limit on how many event IDs a single IN (...) statement binds.
     */
    private static final int MAX_BATCH_SIZE = 100;

    private final Context mContext;

    private final SQLiteOpenHelper mOpenHelper;

    /**
     * Null until open() runs; every event and delete method uses it directly.
     */
    private SQLiteDatabase mDb;

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // The version number is compared with the one stored on the device, and a higher value
            // triggers onUpgrade, which wipes all tables.
            super(context, "mobileads.sqlite", null, 114);
        }

        private void createDatabaseTables(final SQLiteDatabase db) {

            if (AdLog.isEnabled()) {
                AdLog.v(LOG_TAG, "Creating database mobileads.sqlite");
            }

            // This table declares no primary key column, so SQLite's implicit rowid identifies its
            // rows.
            createTable(db,
                    DbTables.INCENTIVIZED_CREDITS_TABLE,
                          new DatabaseHelper.FieldDef[] {
                                  new FieldDef(IncentivizedCreditDbFields.AD_SLOT_NAME,
                                               DatabaseHelper.FieldDef.FieldType.TEXT,
                                               "NOT NULL"),

                                  new FieldDef(IncentivizedCreditDbFields.REWARD_CLAIM,
                                               DatabaseHelper.FieldDef.FieldType.TEXT,
                                               "NOT NULL"),

                                  new FieldDef(IncentivizedCreditDbFields.REWARD_CLAIM_SIGNATURE,
                                               FieldDef.FieldType.TEXT,
                                               "NOT NULL"),

                                  new FieldDef(IncentivizedCreditDbFields.PROVIDER_PAYLOAD,
                                               FieldDef.FieldType.TEXT,
                                               "NOT NULL"),

                                  new FieldDef(IncentivizedCreditDbFields.PROVIDER_SIGNATURE,
                                               FieldDef.FieldType.TEXT,
                                               "NOT NULL"),

                                  new FieldDef(IncentivizedCreditDbFields.NOTIFICATION_COUNT,
                                               FieldDef.FieldType.INTEGER),

                                  new FieldDef(IncentivizedCreditDbFields.IMPRESSION_ID,
                                               FieldDef.FieldType.TEXT,
                                               "NOT NULL")
                          });

            // The integer _id primary key becomes the row id that the delete and update methods
            // match on; pending and attempts default to 0 for new rows.
            createTable(db,
                    DbTables.EVENTS_TABLE,
                          new DatabaseHelper.FieldDef[] {
                                  new DatabaseHelper.FieldDef("_id",
                                                              DatabaseHelper.FieldDef.FieldType.INTEGER,
                                                              new String[] { "NOT NULL", "PRIMARY KEY" }),

                                  new DatabaseHelper.FieldDef("customFields",
                                                              DatabaseHelper.FieldDef.FieldType.TEXT,
                                                              "NOT NULL"),

                                  new DatabaseHelper.FieldDef("pending",
                                                              DatabaseHelper.FieldDef.FieldType.BOOLEAN,
                                                              new String[] { "NOT NULL", "DEFAULT 0" }),

                                  new DatabaseHelper.FieldDef("attempts",
                                                              DatabaseHelper.FieldDef.FieldType.INTEGER,
                                                              new String[] { "NOT NULL", "DEFAULT 0" })

                          });

            createTable(db,
                    DbTables.CLIENT_STORAGE_TABLE,
                          new DatabaseHelper.FieldDef[] {
                                  new DatabaseHelper.FieldDef(ClientStorageDbFields.NAME,
                                                              DatabaseHelper.FieldDef.FieldType.TEXT,
                                                              new String[] { "NOT NULL", "PRIMARY KEY" }),

                                  new DatabaseHelper.FieldDef(ClientStorageDbFields.VALUE,
                                                              DatabaseHelper.FieldDef.FieldType.TEXT,
                                                              "NOT NULL"),

                                  new DatabaseHelper.FieldDef(ClientStorageDbFields.EXPIRY_DATE,
                                                              DatabaseHelper.FieldDef.FieldType.NUMERIC)
                          });

            if (AdLog.isEnabled()) {
                AdLog.v(LOG_TAG, "Created database mobileads.sqlite");
            }
        }

        /**
         * Builds one CREATE TABLE IF NOT EXISTS statement. For example, the pending field becomes
         * "pending TINYINT(1) NOT NULL DEFAULT 0", and fields are joined with commas; an existing
         * table is left as it is.
         */
        private static void createTable(final SQLiteDatabase db, final String tableName, final FieldDef[] fields) {

            StringBuilder fieldsStringBuilder = new StringBuilder();
            for (FieldDef fieldDef : fields) {
                // A comma is added before every field except the first.
                if (fieldsStringBuilder.length() != 0) {
                    fieldsStringBuilder.append(",");
                }

                // Map BOOLEAN fields onto TINYINT(1)
                String fieldTypeName = fieldDef.fieldType == DatabaseHelper.FieldDef.FieldType.BOOLEAN
                        ? "TINYINT(1)"
                        : fieldDef.fieldType.name();

                StringBuilder definitionBuilder = new StringBuilder();
                for (String fieldParam : fieldDef.fieldParams) {
                    definitionBuilder.append(" " + fieldParam);
                }

                fieldsStringBuilder.append(fieldDef.fieldName + " " + fieldTypeName + definitionBuilder.toString());
            }

            String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (" + fieldsStringBuilder.toString() + ");";

            db.execSQL(sql);

            if (AdLog.isEnabled()) {
                AdLog.v(LOG_TAG, "Created table " + tableName);
            }
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            createDatabaseTables(db);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Upgrading ZMobileAds database from version " + oldVersion + " to " +
                        newVersion + ", which will destroy all old data");
            }

            // Each table is dropped before createDatabaseTables runs again, so a version change
            // starts from empty tables.
            for (String tableName : DbTables.ALL_TABLE_NAMES) {
                db.execSQL(String.format(Locale.US, "DROP TABLE IF EXISTS %s; ", DatabaseUtils.sqlEscapeString(tableName)));
            }

            createDatabaseTables(db);
        }

        /**
         * Describes one column as a name, a type and any number of constraint words, which are
         * appended in order after the type.
         */
        public static class FieldDef {

            public String fieldName;

            public FieldType fieldType;

            public String[] fieldParams;

            public FieldDef(String fieldName, FieldType fieldType) {
                this(fieldName, fieldType, new String[0]);
            }

            public FieldDef(String fieldName, FieldType fieldType, String fieldParam) {
                this(fieldName, fieldType, new String[] { fieldParam });
            }

            public FieldDef(String fieldName, FieldType fieldType, String[] fieldParams) {
                this.fieldName = fieldName;
                this.fieldType = fieldType;
                this.fieldParams = fieldParams;
            }

            public enum FieldType {
                TEXT,
                INTEGER,
                NUMERIC,
                DOUBLE,
                BOOLEAN,
            }
        }
    }

    public static interface DbTables {

        String INCENTIVIZED_CREDITS_TABLE = "incentivized_credit";

        String EVENTS_TABLE = "events";

        String CLIENT_STORAGE_TABLE = "client_storage_service";

        String[] ALL_TABLE_NAMES = {
                INCENTIVIZED_CREDITS_TABLE,
                EVENTS_TABLE,
                CLIENT_STORAGE_TABLE
        };
    }

    public interface IncentivizedCreditDbFields {
        String AD_SLOT_NAME = "adSlotName";
        String REWARD_CLAIM = "w2eRewardClaim";
        String REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
        String PROVIDER_PAYLOAD = "w2eProviderPayload";
        String PROVIDER_SIGNATURE = "w2eProviderPayloadSignature";
        String NOTIFICATION_COUNT = "notificationCount";
        String IMPRESSION_ID = "impressionId";
    }

    public interface ClientStorageDbFields {
        String NAME = "name";

        String VALUE = "value";

        String EXPIRY_DATE = "expiry_date";
    }

    public ZMobileAdsDatabase(Context context) {
        mContext = context;
        mOpenHelper = new DatabaseHelper(context);
    }

    /**
     * Returns len question marks joined by commas, for example 3 gives "?,?,?", to match the
     * number of bound ID arguments.
     */
    private static String makePlaceholders(int len) {
        if (len == 1) {
            return "?";
        }

        final StringBuilder sb = new StringBuilder(len * 2);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * Ends any open transaction before closing the helper; under standard SQLite transaction rules
     * it commits if setTransactionSuccessful was called and rolls back otherwise. A full disk or
     * other SQL error while ending is only logged.
     */
    public void close() {
        if (mDb != null && mDb.isOpen()) {
            if (mDb.inTransaction()) {
                try {
                    mDb.endTransaction();
                } catch (SQLiteFullException e) {
                    AdLog.v(LOG_TAG, "Could not end transaction because database or disk is full");
                } catch (SQLException e) {
                    AdLog.v(LOG_TAG, "SQL Exception: " + e.getMessage());
                }
            }

            mOpenHelper.close();
        }
    }

    /**
     * Removes every row from all three tables but keeps the tables; it needs open() to have run
     * first.
     */
    public void deleteAll() {
        for (String tableName : DbTables.ALL_TABLE_NAMES) {
            mDb.delete(tableName, null, null);
        }
    }

    /**
     * Deletes only rows whose ID is in the list and that are still marked pending, and returns the
     * number of rows actually removed. For example, 250 events give three statements of 100, 100
     * and 50 IDs.
     */
    public int deletePendingEvents(List<AdEvent> events) {
        if (events == null || events.size() == 0) {
            return 0;
        }

        Iterator<AdEvent> iterator = events.iterator();
        ArrayList<String> eventIds = new ArrayList<String>(MAX_BATCH_SIZE);
        int totalRows = 0;

        while (iterator.hasNext()) {
            int itemIndex = 0;
            eventIds.clear();

            while (itemIndex < MAX_BATCH_SIZE && iterator.hasNext()) {
                eventIds.add(String.valueOf(iterator.next().getId()));
                itemIndex++;
            }

            final String where = String.format(Locale.US, "%s IN (%s) AND %s = 1",
                    "_id", makePlaceholders(itemIndex), "pending"
            );

            int rows = mDb.delete(DbTables.EVENTS_TABLE, where, eventIds.toArray(new String[0]));
            totalRows += rows;
        }

        return totalRows;
    }

    /**
     * Reads every stored event. Rows that fail JSON parsing are skipped; a runtime error while
     * iterating stops the read and returns the events collected so far. A failure in the query
     * itself is not caught, and the cursor is closed in every case.
     */
    public List<AdEvent> getAllEvents() {
        List<AdEvent> events = new ArrayList<AdEvent>();

        Cursor cursor = null;
        try {
            cursor = mDb.query(DbTables.EVENTS_TABLE, new String[] { "*" }, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    try {
                        events.add(new AdEvent(cursor));
                    } catch (JSONException e) {
                        // Skip events that cannot be parsed
                        AdLog.e(LOG_TAG, "Could not parse event from store, will ignore", e);
                    }
                }
            } catch (RuntimeException e) {
                AdLog.e(LOG_TAG, "Problem while querying for non pending events", e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return events;
    }

    /**
     * Same reading rules as getAllEvents, but only for rows with pending = 0.
     */
    public List<AdEvent> getAllNonPendingEvents() {
        List<AdEvent> events = new ArrayList<AdEvent>();

        Cursor cursor = null;
        try {
            String pendingSelect = "pending = 0";

            cursor = mDb.query(DbTables.EVENTS_TABLE, new String[] { "*" }, pendingSelect, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    try {
                        events.add(new AdEvent(cursor));
                    } catch (JSONException e) {
                        // Skip events that cannot be parsed
                        AdLog.e(LOG_TAG, "Could not parse event from store, will ignore", e);
                    }
                }
            } catch (RuntimeException e) {
                AdLog.e(LOG_TAG, "Problem while querying for non pending events", e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return events;
    }

    public long getEventCount() {
        return DatabaseUtils.queryNumEntries(mDb, DbTables.EVENTS_TABLE);
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert.
     */
    public long insertEvent(AdEvent event) {
        ContentValues values = event.serializeToDb();
        return mDb.insert(DbTables.EVENTS_TABLE, null, values);
    }

    /**
     * Must be called before any other method; the transaction started here stays open until
     * close().
     */
    public ZMobileAdsDatabase open() throws SQLException {
        mDb = mOpenHelper.getWritableDatabase();
        mDb.beginTransaction();

        return this;
    }

    public void setTransactionSuccessful() {
        mDb.setTransactionSuccessful();
    }

    /**
     * Sorts the caller's list in place, then writes each run of consecutive events that share an
     * attempt count as one UPDATE of at most 100 IDs. For example, counts 1, 1 and 2 in that order
     * give two statements: attempts = 1 on two IDs, then attempts = 2 on one ID.
     */
    public int updateEventAttemptCount(List<AdEvent> events) {
        ContentValues values = new ContentValues();

        Collections.sort(events, AdEvent.ATTEMPT_COMPARATOR);

        ArrayList<String> eventIds = new ArrayList<String>(MAX_BATCH_SIZE);
        String where;
        int index = 0,
            totalRows = 0;

        while (index < events.size()) {

            // The first event of each run fixes the count for its batch, so the inner loop always
            // takes at least that event and the outer loop keeps moving forward.
            int nextAttemptCount = events.get(index).getAttemptCount();
            values.put("attempts", nextAttemptCount);

            while (index < events.size() && eventIds.size() < MAX_BATCH_SIZE) {
                AdEvent event = events.get(index);

                if (event.getAttemptCount() != nextAttemptCount) {
                    break;
                }

                eventIds.add(String.valueOf(event.getId()));
                index++;
            }

            if (AdLog.isEnabled()) {
                String message = "SET attempts = " + nextAttemptCount
                        + " on " + eventIds.size()
                        + " events with IDs: " + TextUtils.join(" ", eventIds.toArray(new String[0]));

                AdLog.v(LOG_TAG, message);
            }

            where = String.format(Locale.US, "%s IN (%s)", "_id", makePlaceholders(eventIds.size()));

            int rows = mDb.update(DbTables.EVENTS_TABLE, values, where, eventIds.toArray(new String[0]));

            totalRows += rows;

            // Cleared after each statement so the next run starts with an empty ID list.
            eventIds.clear();
        }

        return totalRows;
    }

    /**
     * Sets the pending flag on all listed events in batches of 100 and returns the number of rows
     * updated; an empty or null list returns 0 without touching the database.
     */
    public int updatePendingOnEvents(List<AdEvent> events, boolean pending) {
        ContentValues values = new ContentValues();
        values.put("pending", pending);

        if (events == null || events.size() == 0) {
            return 0;
        }

        Iterator<AdEvent> iterator = events.iterator();
        ArrayList<String> eventIds = new ArrayList<String>(MAX_BATCH_SIZE);
        int totalRows = 0;

        while (iterator.hasNext()) {
            int itemIndex = 0;
            eventIds.clear();

            while (itemIndex < MAX_BATCH_SIZE && iterator.hasNext()) {
                eventIds.add(String.valueOf(iterator.next().getId()));
                itemIndex++;
            }

            final String where = String.format(Locale.US,
                                               "%s IN (%s)",
                                               "_id",
                                               makePlaceholders(itemIndex));

            int rows = mDb.update(DbTables.EVENTS_TABLE, values, where, eventIds.toArray(new String[0]));
            totalRows += rows;
        }

        return totalRows;
    }
}
