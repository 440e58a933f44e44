/*
 * Stores incentivized credits, ad events with a pending flag and attempt count, and name/value
 * client storage entries with an expiry in a local SQLite database. open must be called first: it
 * fetches the writable database and begins a transaction that every later read and write joins.
 * Changes are committed only if setTransactionSuccessful is called before close, which ends the
 * transaction and otherwise rolls it back. Event updates and deletes bind ids in batches of at
 * most MAX_BATCH_SIZE per IN clause. DatabaseHelper builds the schema and, on upgrade, drops and
 * recreates every table, discarding stored data.
 */
package com.meldelix.sdk.mobileads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.ClientStorageValue;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Wrapper for basic database transactions resulting in objects in @see {@link com.meldelix.sdk.mobileads.model}.
 * 
 * @hide
 */
public class ZMobileAdsDatabase {
    private static final String LOG_TAG = ZMobileAdsDatabase.class.getSimpleName();

    /**
     * Caps how many ids are bound into one IN clause, so each batched statement carries at most
     * 100 arguments.
     */
    private static final int MAX_BATCH_SIZE = 100;

    private final Context mContext;
    private final SQLiteOpenHelper mOpenHelper;
    /**
     * Null until open is called; every data method dereferences it.
     */
    private SQLiteDatabase mDb;

    /**
     * Constructor.
     */
    public ZMobileAdsDatabase(Context context) {
        mContext = context;
        mOpenHelper = new DatabaseHelper(mContext);
    }

    /**
     * Opens this datastore for work.
     */
    public ZMobileAdsDatabase open() throws SQLException {
        mDb = mOpenHelper.getWritableDatabase();
        // This transaction stays open across all calls until close.
        mDb.beginTransaction();
        return this;
    }

    public void setTransactionSuccessful() {
        // Without this call, the endTransaction in close rolls back all work done since open.
        mDb.setTransactionSuccessful();
    }

    /**
     * Closes this datastore after work.
     */
    public void close() {
        if (mDb != null && mDb.isOpen()) {
            // The transaction is ended before the helper closes the database.
            if (mDb.inTransaction()) {
                mDb.endTransaction();
            }

            mOpenHelper.close();
        }
    }

    /**
     * Return all of the IncentivizedCredit objects that are currently stored locally.
     */
    public ArrayList<IncentivizedCredit> getAllIncentivizedCredits() {
        ArrayList<IncentivizedCredit> incentivizedCredits = new ArrayList<IncentivizedCredit>();
        Cursor cursor = null;
        try {
            // An empty table gives an empty list.
            cursor = mDb.query(DbTables.INCENTIVIZED_CREDITS_TABLE, new String[] { "*" }, null, null, null, null, null);
            while (cursor.moveToNext()) {
                incentivizedCredits.add(new IncentivizedCredit(cursor));
            }

            return incentivizedCredits;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Return all events that are not pending and should be reported.
     */
    public List<AdEvent> getAllNonPendingEvents() {
        List<AdEvent> events = new ArrayList<AdEvent>();
        Cursor cursor = null;
        try {
            // Only rows with pending = 0 are read; a row whose JSON cannot be parsed is logged and
            // skipped, so the list can be shorter than the row count.
            cursor = mDb.query(DbTables.EVENTS_TABLE, new String[] { "*" }, "pending = 0", null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    events.add(new AdEvent(cursor));
                } catch (JSONException je) {
                    AdLog.e(LOG_TAG, "Could not parse event from store, will ignore", je);
                }
            }

            return events;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns a map of all client storage service values currently in the store.
     */
    public Map<String, ClientStorageValue> getClientStorageValuesIntoMaps() {
        Cursor cursor = null;
        Map<String, ClientStorageValue> values = new HashMap<String, ClientStorageValue>();

        try {
            // A null projection returns all columns, and each index is looked up by name.
            cursor = mDb.query(DbTables.CLIENT_STORAGE_TABLE, null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex(ClientStorageDbFields.NAME));
                String value = cursor.getString(cursor.getColumnIndex(ClientStorageDbFields.VALUE));
                long expiryDate = cursor.getLong(cursor.getColumnIndex(ClientStorageDbFields.EXPIRY_DATE));

                // Name is the table's primary key, so each key appears at most once in the map.
                values.put(key, new ClientStorageValue(value, expiryDate));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return values;
    }

    /**
     * Update an IncentivizedCredit.
     */
    public int updateIncentivizedCredit(IncentivizedCredit incentivizedCredit) {
        // A null credit updates nothing and returns 0; a row matches only when all four claim,
        // signature and payload fields are equal.
        return incentivizedCredit == null
                ? 0
                : mDb.update(DbTables.INCENTIVIZED_CREDITS_TABLE,
                        incentivizedCredit.serializeToDb(),
                        getIncentivizedCreditWhereClause(),
                        getIncentivizedCreditWhereArgs(incentivizedCredit));
    }

    private String getIncentivizedCreditWhereClause() {
        // Locale.US keeps the formatted SQL independent of the device locale; values are bound as
        // arguments, not inserted into the text.
        return String.format(Locale.US, "%s = ? AND %s = ? AND %s = ? AND %s = ?", "w2eRewardClaim",
                "w2eRewardClaimSignature", "w2eProviderPayload", "w2eProviderPayloadSignature");
    }

    private String[] getIncentivizedCreditWhereArgs(IncentivizedCredit incentivizedCredit) {
        return new String[] { incentivizedCredit.getRewardClaim(), incentivizedCredit.getRewardClaimSignature(),
                incentivizedCredit.getProviderPayload(), incentivizedCredit.getProviderPayloadSignature() };
    }

    /**
     * Update specific events to the pending field value.
     */
    public int updatePendingOnEvents(List<AdEvent> events, boolean pending) {
        ContentValues updateValues = new ContentValues();
        // The same value is applied to every batch; deletePendingEvents later matches rows with
        // pending = 1.
        updateValues.put("pending", pending);

        int rowsUpdated = 0;
        // A null or empty list returns 0 without running any statement.
        if (events != null && events.size() != 0) {
            Iterator<AdEvent> iter = events.iterator();

            List<String> whereArgs = new ArrayList<String>(MAX_BATCH_SIZE);

            while (iter.hasNext()) {
                int i = 0;
                // For example, 250 events run three updates with 100, 100 and 50 ids, each with i
                // placeholders.
                while (i < MAX_BATCH_SIZE && iter.hasNext()) {
                    whereArgs.add(String.valueOf(iter.next().getId()));
                    ++i;
                }

                String whereClause = String.format(Locale.US, "%s IN (%s)", BaseColumns._ID, makePlaceholders(i));

                rowsUpdated += mDb.update(DbTables.EVENTS_TABLE, updateValues, whereClause,
                        whereArgs.toArray(new String[0]));

                // Cleared so the next batch binds only its own ids.
                whereArgs.clear();
            }
        }

        return rowsUpdated;
    }

    /**
     * Update events to the new attempt value.
     */
    public int updateEventAttemptCount(List<AdEvent> events) {
        ContentValues updateValues = new ContentValues();

        int rowsUpdated = 0;

        // Sorts the caller's list in place; the loop below only merges consecutive events with
        // equal counts into one statement.
        Collections.sort(events, AdEvent.ATTEMPT_COMPARATOR);

        List<String> whereArgs = new ArrayList<String>(MAX_BATCH_SIZE);

        int curIdx = 0;

        // Each pass sets attempts to the first remaining event's count and collects ids until the
        // count changes or 100 are gathered; counts [1, 1, 2] give one update for two ids with
        // attempts 1 and one for the third with attempts 2.
        while (curIdx < events.size()) {
            AdEvent compareEvent = events.get(curIdx);
            int attemptValue = compareEvent.getAttemptCount();

            // The same ContentValues is reused, so this put replaces the previous pass's value.
            updateValues.put("attempts", attemptValue);

            while (curIdx < events.size() && whereArgs.size() < MAX_BATCH_SIZE) {
                AdEvent event = events.get(curIdx);

                // The first event of a pass always matches its own count, so each pass advances by
                // at least one.
                if (event.getAttemptCount() != attemptValue) {
                    break;
                }

                whereArgs.add(String.valueOf(event.getId()));

                ++curIdx;
            }

            String whereClause = String.format(Locale.US, "%s IN (%s)", BaseColumns._ID,
                    makePlaceholders(whereArgs.size()));

            rowsUpdated += mDb.update(DbTables.EVENTS_TABLE, updateValues, whereClause,
                    whereArgs.toArray(new String[0]));

            whereArgs.clear();
        }

        return rowsUpdated;
    }

    /**
     * Updates the client storage service values in the store.
     */
    public void updateClientStorageData(Map<String, ClientStorageValue> values) {
        String whereClause = ClientStorageDbFields.NAME + " = ?";
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            // Deleting before inserting replaces any existing row for the key; an empty map
            // changes nothing.
            mDb.delete(DbTables.CLIENT_STORAGE_TABLE, whereClause, new String[] { key });

            ClientStorageValue value = values.get(key);

            row.clear();
            row.put(ClientStorageDbFields.NAME, key);
            row.put(ClientStorageDbFields.VALUE, value.getValue());
            row.put(ClientStorageDbFields.EXPIRY_DATE, value.getExpiryDate());

            mDb.insert(DbTables.CLIENT_STORAGE_TABLE, null, row);
        }
    }

    /**
     * Insert a new IncentivizedCredit.
     */
    public long insertIncentivizedCredit(IncentivizedCredit incentivizedCredit) {
        if (incentivizedCredit == null) {
            return -1;
        } else {
            // Removing an identical credit first keeps the same four-field combination from being
            // stored twice.
            deleteIncentivizedCredit(incentivizedCredit);

            // Returns the new row id, or -1 when the insert fails.
            return mDb.insert(DbTables.INCENTIVIZED_CREDITS_TABLE, null, incentivizedCredit.serializeToDb());
        }
    }

    /**
     * Insert a new event.
     */
    public long insertEvent(AdEvent event) {
        // Columns absent from the serialized values take their schema defaults.
        return mDb.insert(DbTables.EVENTS_TABLE, null, event.serializeToDb());
    }

    /**
     * Delete all stored data in the store.
     */
    public void deleteAll() {
        // Rows are removed but the tables remain.
        for (String tableName : DbTables.ALL_TABLE_NAMES) {
            mDb.delete(tableName, null, null);
        }
    }

    /**
     * Delete an IncentivizedCredit.
     */
    public int deleteIncentivizedCredit(IncentivizedCredit incentivizedCredit) {
        return incentivizedCredit == null ? 0 : mDb.delete(DbTables.INCENTIVIZED_CREDITS_TABLE,
                getIncentivizedCreditWhereClause(),
                getIncentivizedCreditWhereArgs(incentivizedCredit));
    }

    /**
     * Delete specific events that belong to the pending field value.
     */
    public int deletePendingEvents(List<AdEvent> events) {
        int rowsDeleted = 0;

        if (events != null && events.size() != 0) {
            Iterator<AdEvent> iter = events.iterator();

            List<String> whereArgs = new ArrayList<String>(MAX_BATCH_SIZE);

            while (iter.hasNext()) {
                int i = 0;
                while (i < MAX_BATCH_SIZE && iter.hasNext()) {
                    whereArgs.add(String.valueOf(iter.next().getId()));
                    ++i;
                }

                // Only listed rows still flagged pending = 1 are deleted; listed rows that are not
                // pending are kept.
                String whereClause = String.format(Locale.US, "%s IN (%s) AND %s = 1", BaseColumns._ID,
                        makePlaceholders(i), "pending");

                rowsDeleted += mDb.delete(DbTables.EVENTS_TABLE, whereClause, whereArgs.toArray(new String[0]));

                whereArgs.clear();
            }
        }

        return rowsDeleted;
    }

    /**
     * Builds the comma-separated placeholder list for an IN clause, for example 3 gives "?,?,?".
     */
    private static String makePlaceholders(int num) {
        String PLACEHOLDER = "?";
        String COMMA_PLACEHOLDER = "," + PLACEHOLDER;

        if (num == 1) {
            return PLACEHOLDER;
        } else {
            StringBuilder s = new StringBuilder(num * 2);
            s.append(PLACEHOLDER);

            for (int i = 1; i < num; ++i) {
                s.append(COMMA_PLACEHOLDER);
            }

            return s.toString();
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // When the stored database has an older version than the one given here, onUpgrade
            // runs instead of onCreate.
            super(context, "mobileads.sqlite", null, 114);
        }

        public void onCreate(SQLiteDatabase db) {
            // Called only when the database file is first created.
            createDatabaseTables(db);
        }

        private void createDatabaseTables(SQLiteDatabase db) {
            // This table declares no primary key; duplicates are avoided by
            // insertIncentivizedCredit deleting first.
            createTable(db, DbTables.INCENTIVIZED_CREDITS_TABLE, new FieldDef[] {
                    new FieldDef("adSlotName", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("w2eRewardClaim", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("w2eRewardClaimSignature", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("w2eProviderPayload", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("w2eProviderPayloadSignature", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("notificationCount", FieldDef.FieldType.INTEGER),
                    new FieldDef("impressionId", FieldDef.FieldType.TEXT, "NOT NULL") });

            // An INTEGER PRIMARY KEY column aliases the SQLite rowid, so the id returned by
            // insertEvent is the event's _id.
            createTable(db, DbTables.EVENTS_TABLE, new FieldDef[] {
                    new FieldDef(BaseColumns._ID, FieldDef.FieldType.INTEGER, "NOT NULL", "PRIMARY KEY"),
                    new FieldDef("customFields", FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef("pending", FieldDef.FieldType.BOOLEAN, "NOT NULL", "DEFAULT 0"),
                    new FieldDef("attempts", FieldDef.FieldType.INTEGER, "NOT NULL", "DEFAULT 0") });

            createTable(db, DbTables.CLIENT_STORAGE_TABLE, new FieldDef[] {
                    new FieldDef(ClientStorageDbFields.NAME, FieldDef.FieldType.TEXT, "NOT NULL", "PRIMARY KEY"),
                    new FieldDef(ClientStorageDbFields.VALUE, FieldDef.FieldType.TEXT, "NOT NULL"),
                    new FieldDef(ClientStorageDbFields.EXPIRY_DATE, FieldDef.FieldType.NUMERIC) });
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
            // Every table named in ALL_TABLE_NAMES is dropped before the schema is rebuilt, so
            // upgrading discards all stored data.
            for (String tableName : DbTables.ALL_TABLE_NAMES) {
                db.execSQL(
                        String.format(Locale.US, "DROP TABLE IF EXISTS %s; ", DatabaseUtils.sqlEscapeString(tableName)));
            }

            createDatabaseTables(db);
        }

        /**
         * IF NOT EXISTS makes the statement a no-op for a table that already exists.
         */
        private static void createTable(SQLiteDatabase db, String tableName, FieldDef[] fieldDefs) {
            StringBuilder fieldsBuilder = new StringBuilder();
            for (FieldDef def : fieldDefs) {
                if (fieldsBuilder.length() != 0) {
                    fieldsBuilder.append(",");
                }

                String type;
                // sqlite has no boolean type, so booleans are stored as TINYINT(1)
                if (FieldDef.FieldType.BOOLEAN == def.fieldType) {
                    type = "TINYINT(1)";
                } else {
                    // The enum constant's name is used directly as the SQL type, for example TEXT.
                    type = def.fieldType.name();
                }

                StringBuilder paramsBuilder = new StringBuilder();
                for (String param : def.fieldParams) {
                    paramsBuilder.append(" " + param);
                }

                // For example, pending with BOOLEAN, NOT NULL and DEFAULT 0 yields "pending
                // TINYINT(1) NOT NULL DEFAULT 0".
                fieldsBuilder.append(def.fieldName + " " + type + paramsBuilder.toString());
            }

            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + fieldsBuilder.toString() + ");");
        }

        /**
         * Describes one column; its constraint fragments are appended after the type in the given
         * order.
         */
        private static class FieldDef {
            enum FieldType {
                TEXT,
                INTEGER,
                NUMERIC,
                DOUBLE,
                BOOLEAN,
            };

            public String fieldName;
            public FieldType fieldType;
            public String[] fieldParams;

            public FieldDef(String fieldName, FieldType fieldType) {
                // A column with no constraints.
                this(fieldName, fieldType, new String[0]);
            }

            public FieldDef(String fieldName, FieldType fieldType, String fieldParam) {
                this(fieldName, fieldType, new String[] { fieldParam });
            }

            public FieldDef(String fieldName, FieldType fieldType, String... fieldParams) {
                this.fieldName = fieldName;
                this.fieldType = fieldType;
                this.fieldParams = fieldParams;
            }
        }
    }

    /**
     * ALL_TABLE_NAMES drives both deleteAll and onUpgrade, so a table missing from it is neither
     * cleared nor dropped.
     */
    private interface DbTables {
        public static final String INCENTIVIZED_CREDITS_TABLE = "incentivized_credit";
        public static final String EVENTS_TABLE = "events";
        public static final String CLIENT_STORAGE_TABLE = "client_storage_service";

        public static final String[] ALL_TABLE_NAMES = new String[] { INCENTIVIZED_CREDITS_TABLE, EVENTS_TABLE,
                CLIENT_STORAGE_TABLE };
    }

    /**
     * Column names shared by the schema, the client storage read and the client storage write.
     */
    private interface ClientStorageDbFields {
        public static final String NAME = "name";
        public static final String VALUE = "value";
        public static final String EXPIRY_DATE = "expiry_date";
    }
}
