/*
 * Wraps one SQLite database per registered id: a static registry maps ids to managers, and each
 * manager owns an SQLiteOpenHelper subclass whose create, upgrade and open callbacks first attach
 * the live database and then call a caller-supplied initializer. Callers must run
 * initializeDatabaseManager and then openDatabase before any query or write, because every
 * operation goes through mDatabase, which stays null until a helper callback or openDatabase sets
 * it. Writes, deletes and arbitrary statements run inside begin, commit and end transaction calls.
 * These nest when invoked from a DatabaseManagerTransaction, and in debug mode they report to the
 * injected stats object. Schema helpers create tables with an autoincrement pk column and add
 * columns and indexes without transactions. The getCursor overloads return open cursors that the
 * caller must close.
 */
package com.meldelix.words2.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Most methods are synchronized on the instance, and DatabaseManagerTransaction locks the same
 * monitor, so a multi-step transaction keeps other threads out of those methods on this manager
 * until it ends.
 */
public class DatabaseManager {
    private static final String logTag = DatabaseManager.class.getSimpleName();

    /**
     * Logical column types accepted by addColumn, which maps them onto the declared SQLite types
     * NUMERIC, REAL, TEXT and BLOB; Int, Long and Bool all share NUMERIC, and Date is stored as
     * TEXT.
     */
    public enum DataType {
        Int,
        Bool,
        Double,
        Date,
        String,
        Data,
        Long
    }

    /**
     * Schema callbacks run by DatabaseOpenHelper; they receive no database argument, so
     * implementations act through the manager, whose database is already attached when each one is
     * called.
     */
    public interface DatabaseManagerInitializer {
        void onCreate();
        void onUpgrade(int oldVersion, int newVersion);
        void onOpen();
    }

    /**
     * Bridges SQLiteOpenHelper's lifecycle to the manager: each override stores the database first
     * and then calls the initializer, so initializer code can call manager methods such as
     * createTable or addColumn on the database being created, upgraded or opened.
     */
    static final class DatabaseOpenHelper extends SQLiteOpenHelper {
        private final DatabaseManager mManager;
        private final DatabaseManagerInitializer mInitializer;

        DatabaseOpenHelper(Context context,
                           String name,
                           int version,
                           DatabaseManager manager,
                           DatabaseManagerInitializer initializer,
                           SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, version);
            mManager = manager;
            mInitializer = initializer;
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Must come before the callback, because during the first getWritableDatabase call
            // from openDatabase the manager's mDatabase is otherwise still null.
            mManager.setDatabase(db);
            mInitializer.onCreate();
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            mManager.setDatabase(db);
            mInitializer.onUpgrade(oldVersion, newVersion);
        }

        @Override
        public final void onOpen(SQLiteDatabase db) {
            mManager.setDatabase(db);
            mInitializer.onOpen();
        }

    }

    private final Context mAppContext;
    private final String mName;
    private final int mVersion;

    /**
     * Registry of managers keyed by database id; it is only read and written from the static
     * synchronized methods, which lock on the class.
     */
    private static Map<String, DatabaseManager> mInstances = new HashMap<String, DatabaseManager>();

    /**
     * The database used by every query and write; null until a helper callback or openDatabase
     * sets it.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Gates beginTransaction, commitTransaction and endTransaction together; no method in this
     * class changes it from true.
     */
    private boolean mTransactionsEnabled = true;
    /**
     * Created by initialize; openDatabase dereferences it, so initialize must have run first.
     */
    private DatabaseOpenHelper mOpenHelper;

    /**
     * Set by the constructor and overwritten when members are injected; when true, updates,
     * inserts and statements report to mDatabaseStats with the current stack trace.
     */
    @Inject @Named("debug_mode")
    protected boolean mDebugMode;

    @Inject
    protected IDatabaseStats mDatabaseStats;


    /**
     * Throws only for a null id; an id that was never registered returns null from the map.
     */
    public static synchronized DatabaseManager getInstance(String databaseId) {
        if (databaseId == null) {
            throw new IllegalStateException(
                    "Invalid database handle - was the AppModel initialized?");
        }
        return mInstances.get(databaseId);
    }

    /**
     * Registers the manager and builds its open helper but does not open the database, so
     * openDatabase is still needed before any query. A repeated id throws and leaves the existing
     * entry in place.
     */
    public static synchronized DatabaseManager initializeDatabaseManager(String databaseId,
                                                                         Context appContext,
                                                                         String dbName,
                                                                         int version,
                                                                         DatabaseManagerInitializer initializer,
                                                                         SQLiteDatabase.CursorFactory cursorFactory,
                                                                         IDatabaseStats databaseStats,
                                                                         boolean debugMode) {
        if (mInstances.containsKey(databaseId)) {
            throw new IllegalArgumentException(
                    "Attempt to initialize a database that has already been initialized");
        }
        DatabaseManager db = new DatabaseManager(appContext, dbName, version, databaseStats, debugMode);
        mInstances.put(databaseId, db);
        db.initialize(appContext, initializer, cursorFactory);
        return db;
    }

    public DatabaseManager(Context context,
                           String name,
                           int version,
                           IDatabaseStats databaseStats,
                           boolean debugMode) {
        // Keeps the application context, which openDatabase uses for getDatabasePath and
        // getFilesDir; the helper itself receives the context passed to initialize.
        mAppContext = context.getApplicationContext();
        mName = name;
        mVersion = version;
        mDatabaseStats = databaseStats;
        mDebugMode = debugMode;
    }

    /**
     * Only builds the helper; SQLiteOpenHelper opens nothing and runs no callbacks until
     * getWritableDatabase is called in openDatabase.
     */
    public void initialize(Context context, DatabaseManagerInitializer initializer,
                           SQLiteDatabase.CursorFactory cursorFactory) {
        mOpenHelper = new DatabaseOpenHelper(context, mName, mVersion, this, initializer,
                cursorFactory);
    }


    /**
     * When reached from a helper callback inside openDatabase, this thread already holds the lock,
     * and Java monitors are reentrant, so the call does not block.
     */
    private synchronized void setDatabase(SQLiteDatabase db) {
        mDatabase = db;
    }

    /**
     * The select statement must return the primary key as the first column; otherwise
     * this will throw an error.
     *
     * @param sql            SELECT and WHERE clause
     * @param selectionArgs  String Array to use in the Rawquery
     * @return A list of primary keys returned by the where clause
     */
    private synchronized List<Integer> queryPrimaryKeyList(String sql,
                                                           String[] selectionArgs) {
        Cursor cursor = null;
        List<Integer> items = new ArrayList<>();
        try {
            // Each row contributes cursor.getInt(0) in cursor order; a query with no rows gives an
            // empty list, never null.
            cursor = mDatabase.rawQuery(sql, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    items.add(cursor.getInt(0));
                }
            }

        } catch (Exception e) {
            Log.e(logTag, mName, e);
            // Query errors are rethrown rather than swallowed.
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Builds, for example, SELECT pk FROM t WHERE col = 42 and returns the pk of the first row. No
     * match, or any query error (logged, not thrown), returns -1. The table and column names are
     * written into the SQL as given.
     */
    public synchronized int getPrimaryKey(String tableName, String whereClause, long value) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT pk FROM " + tableName + " WHERE ")
                .append(whereClause)
                .append(" = ")
                .append(value);

        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read, even when several rows match.
                cursor.moveToNext();
                int auto = cursor.getInt(0);
                return auto;
            }

        } catch (Exception e) {
            Log.e(logTag, mName, e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * The where clause may contain ? placeholders filled from selectionArgs; unlike getPrimaryKey,
     * a failing query throws IllegalArgumentException from queryPrimaryKeyList.
     */
    public synchronized List<Integer> getPrimaryKeys(String tableName, String whereClause,
                                                     String[] selectionArgs) {
        String sql = "SELECT pk FROM " + tableName + " WHERE " + whereClause;

        return queryPrimaryKeyList(sql, selectionArgs);
    }

    /**
     * A key above zero means update, and anything else means insert. An update returns the given
     * key unless updateRow returned -1; since updateRow returns an affected-row count, a key with
     * no matching row (count 0) still returns that key. An insert returns the new row id, or 0
     * when insert caught an error.
     */
    public synchronized int insertOrUpdate(String tableName, int primaryKey, ContentValues values) {
        if (primaryKey > 0) {
            int key = updateRow(tableName, primaryKey, values);
            if (key == -1) {
                return -1;
            }
            return primaryKey;
        }

        return insert(tableName, values);
    }

    /**
     * Returns SQLiteDatabase.update's count of changed rows, 1 for an existing pk and 0 for a
     * missing one, or -1 after any exception. Called inside a DatabaseManagerTransaction, its
     * transaction nests in the outer one.
     */
    public synchronized int updateRow(String tableName, long primaryKey, ContentValues values) {
        int key = 0;
        try {
            beginTransaction();

            StringBuilder whereClause = new StringBuilder();
            whereClause.append(" pk = ");
            whereClause.append(primaryKey);
            key = mDatabase.update(tableName, values, whereClause.toString(), null);

            // Marks success before endTransaction runs in finally; if update throws, this is
            // skipped and endTransaction rolls the change back.
            commitTransaction();
            // Stats are reported only after a successful commit, and only in debug mode.
            if (mDebugMode) {
                mDatabaseStats.onRowUpdated(tableName, String.valueOf(primaryKey), values,
                        Thread.currentThread().getStackTrace());
            }
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            key = -1;

        } finally {
            endTransaction();
        }
        return key;
    }

    /**
     * Returns the new row id cast to int. insertOrThrow raises on constraint or SQL errors, which
     * are logged and leave the result at 0, so callers such as insertOrUpdate receive 0 in that
     * case.
     */
    public synchronized int  insert(String tableName, ContentValues values) {
        int key = 0;
        try {
            beginTransaction();

            key = (int) mDatabase.insertOrThrow(tableName, null, values);
            commitTransaction();

            if (mDebugMode) {
                mDatabaseStats.onRowInserted(tableName, values, Thread.currentThread().getStackTrace());
            }
        } catch (Exception e) {
            Log.e(logTag, mName, e);
        } finally {
            endTransaction();
        }

        return key;
    }

    /**
     * Deletes every row but keeps the table and its schema; returns false only if the delete
     * throws.
     */
    public synchronized boolean removeAll(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName);
        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * Deletes by the pk column by delegating to the numeric overload, so the key is written into
     * the SQL as a number.
     */
    public synchronized boolean remove(String tableName, int primaryKey) {
        return remove(tableName, "pk", primaryKey);
    }

    /**
     * Builds, for example, DELETE FROM t WHERE col = 7; returns true even when no row matched,
     * since execSQL reports no count.
     */
    public synchronized boolean remove(String tableName, String matchColumn, long value) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName)
                .append(" WHERE ").append(matchColumn).append(" = ").append(value);

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * The value is bound as a ? parameter instead of being written into the SQL text, so quotes
     * inside it need no escaping.
     */
    public synchronized boolean remove(String tableName, String matchColumn, String value) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName).append(" WHERE ").append(matchColumn)
                .append(" = ?");

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString(), new Object[]{String.valueOf(value)});
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * For values {1, 2, 3} the loop produces DELETE FROM t WHERE col IN (1,2,3); the comma is
     * skipped after the last element.
     */
    public synchronized boolean removeAll(String tableName,
                                          String matchColumn,
                                          long[] values) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName).append(" WHERE ").append(matchColumn)
                .append(" IN (");

        for (int i = 0, l = values.length; i < l; i++) {
            sql.append(values[i]);
            if (i != (l - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * Deletes the rows whose column value is outside the list. For values [3, 7] the statement
     * ends NOT IN ("3","7"), with each value written as a double-quoted string.
     */
    public synchronized boolean removeAllNotIn(String tableName,
                                               String matchColumn,
                                               List<Long> values) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName).append(" WHERE ")
                .append(matchColumn).append(" NOT IN (");
        for (int i = 0, l = values.size(); i < l; i++) {
            sql.append("\"" + String.valueOf(values.get(i)) + "\"");
            if (i != (l - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * Same NOT IN delete as removeAllNotIn, but each value becomes a ? placeholder bound from
     * bindArgs; for [a, b] the SQL ends NOT IN (?,?).
     */
    public synchronized boolean removeAllNotInStringKeys(String tableName,
                                               String matchColumn,
                                               List<String> values) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName).append(" WHERE ")
                .append(matchColumn).append(" NOT IN (");
        Object[] bindArgs = new Object[values.size()];
        for (int i = 0, l = values.size(); i < l; i++) {
            sql.append('?');
            bindArgs[i] = String.valueOf(values.get(i));
            if (i != (l - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString(), bindArgs);
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }

    /**
     * Bound-parameter form of the IN delete, with one ? per array element and bindArgs in the same
     * order.
     */
    public synchronized boolean removeAll(String tableName,
                                          String matchColumn,
                                          String[] values) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(tableName).append(" WHERE ")
                .append(matchColumn).append(" IN (");
        Object[] bindArgs = new Object[values.length];
        for (int i = 0, l = values.length; i < l; i++) {
            sql.append('?');
            bindArgs[i] = String.valueOf(values[i]);
            if (i != (l - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');

        try {
            beginTransaction();
            mDatabase.execSQL(sql.toString(), bindArgs);
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        } finally {
            endTransaction();
        }
        return true;
    }


    /**
     * Names the index by joining the column name, the table name and an Index suffix; for example,
     * column word on table t gives CREATE INDEX wordtIndex ON t (word). It starts no transaction
     * of its own, and errors are logged and return false.
     */
    private synchronized boolean createIndex(String column, String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE INDEX ")
                .append(column)
                .append(tableName).append("Index ON ")
                .append(tableName)
                .append(" (")
                .append(column)
                .append(')');
        try {
            mDatabase.execSQL(sql.toString());
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        }
        return true;
    }

    /**
     * Creates a two-column index named from both columns and the table; for example, (a, b, t,
     * true) gives CREATE UNIQUE INDEX abtIndex ON t (a,b). With isUnique false, the keyword is
     * replaced by an empty string. No transaction is started here.
     */
    public synchronized boolean addIndexToColumn(String column, String otherColumn,
                                                 String tableName, boolean isUnique) {

        StringBuilder sql = new StringBuilder();
        sql.append("CREATE ")
                .append((isUnique) ? "UNIQUE" : "")
                .append(" INDEX ")
                .append(column)
                .append(otherColumn).append(tableName).append("Index ON ")
                .append(tableName)
                .append(" (")
                .append(column).append(',').append(otherColumn).append(')');

        try {
            mDatabase.execSQL(sql.toString());
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            return false;
        }
        return true;
    }

    /**
     * Maps the DataType to a declared SQLite type and runs ALTER TABLE ... ADD. Only if that
     * succeeds and indexing was requested does it create a single-column index, whose result then
     * becomes the return value.
     */
    public synchronized boolean addColumn(String column, String tableName,
                                          DataType dataType,
                                          boolean shouldIndex,
                                          String defaultValue) {

        String dt = null;
        switch (dataType) {
            case Int:
            case Long:
            case Bool:
                dt = "NUMERIC";
                break;
            case Data:
                dt = "BLOB";
                break;
            case Double:
                dt = "REAL";
                break;
            case Date:
            case String:
                dt = "TEXT";
                break;
            default:
                // Reached only if DataType gains a value not listed in the cases above.
                throw new IllegalArgumentException("Unsupported database pDataType: " + dataType);
        }

        boolean success = true;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("ALTER TABLE ").append(tableName).append(" ADD ")
                    .append(column).append(' ').append(dt);
            // defaultValue is appended verbatim, so a text default must carry its own SQL quotes,
            // such as 'none'; null adds no DEFAULT clause.
            if (defaultValue != null) {
                sql.append(" DEFAULT " + defaultValue);
            }
            mDatabase.execSQL(sql.toString());
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            success = false;
        }
        if (shouldIndex && success) {
            return createIndex(column, tableName);
        }
        return success;
    }

    public synchronized boolean addColumn(String column, String tableName,
                                          DataType dataType,
                                          boolean shouldIndex) {
        return addColumn(column, tableName, dataType, shouldIndex, null);
    }

    /**
     * Fails and returns false when the table does not exist, since the statement has no IF EXISTS.
     */
    public synchronized boolean dropTable(String tableName) {
        boolean success = true;
        try {
            String sql = "DROP TABLE " + tableName;
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            success = false;
        }
        return success;
    }

    /**
     * Creates a table holding only the pk INTEGER PRIMARY KEY AUTOINCREMENT column that the
     * pk-based methods here rely on; other columns are added afterwards with addColumn. Returns
     * false if the table already exists.
     */
    public synchronized boolean createTable(String tableName) {
        boolean success = true;
        try {
            String sql = "CREATE TABLE " + tableName + "(pk INTEGER PRIMARY KEY AUTOINCREMENT)";
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            success = false;
        }
        return success;
    }

    /**
     * Executes an arbitrary SQL statement inside a transaction.
     *
     * @param statement The SQL statement
     * @return true/false if the operation was successful
     */

    public synchronized boolean executeSqlStatement(String statement) {
        return executeSqlStatement(statement, null);
    }

    /**
     * When extraArgs is given, it fills ? placeholders through execSQL's bind-argument overload;
     * in debug mode the stats hook receives those arguments after the commit.
     */
    public synchronized boolean executeSqlStatement(String statement, String[] extraArgs) {
        boolean success = true;
        try {
            beginTransaction();
            if (extraArgs == null) {
                mDatabase.execSQL(statement);
            } else {
                mDatabase.execSQL(statement, extraArgs);
            }
            commitTransaction();
            if (mDebugMode) {
                mDatabaseStats.onSQLStatementExecuted(statement, extraArgs,
                                Thread.currentThread().getStackTrace());
            }
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            success = false;
        } finally {
            endTransaction();
        }
        return success;
    }

    /**************************************************************************************
     ************************** SELECT STATEMENT WRAPPERS *********************************
     ***************************************************************************************/

    /**
     * NB: It is the responsibility of the caller to close the cursor
     */
    public synchronized Cursor getCursor(String sql) {
        // An empty selection-arg array is passed, so the SQL must contain no ? placeholders.
        // Errors become an IllegalArgumentException that carries the SQL text.
        try {
            Cursor c = mDatabase.rawQuery(sql, new String[]{});
            return c;
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, e);
        }
    }

    /**
     * Selects the given columns from every row, with no filter or ordering; null columns selects
     * all of them.
     */
    public synchronized Cursor getCursor(String tableName, String[] columns) {
        return mDatabase.query(tableName, columns, null, null, null, null, null);
    }

    public synchronized Cursor getCursor(String tableName, String[] columns, String whereClause, String[] whereArgs) {
        return getCursor(tableName, columns, whereClause, whereArgs, null);
    }

    public synchronized Cursor getCursor(String tableName, String[] columns, String whereClause, String[] whereArgs, String sortOrder) {

        Cursor cursor = mDatabase.query(tableName, columns, whereClause, whereArgs, null, null,
                sortOrder);
        return cursor;
    }

    /**
     * Delegates to the matchColumn/value overload, giving the filter pk=? with the key bound as a
     * string.
     */
    public Cursor getCursor(String table, String[] columns, int pk) {
        return getCursor(table, columns, "pk", String.valueOf(pk));
    }

    /**
     * filter is a raw WHERE clause passed with no bind arguments, so it must contain no ?
     * placeholders.
     */
    public Cursor getCursor(String table, String[] columns, String filter) {

        Cursor cursor = mDatabase.query(table, columns, filter,  null, null, null, null);
        return cursor;
    }

    /**
     * distinct set to true turns the query into SELECT DISTINCT; there is no grouping, ordering or
     * limit.
     */
    public Cursor getCursor(boolean distinct, String table, String[] columns, String filter) {

        Cursor cursor = mDatabase.query(distinct, table, columns, filter, null, null, null, null, null);
        return cursor;
    }

    public synchronized Cursor getCursor(String table, String[] columns, String matchColumn,
                                         String value) {

        return getCursor(table, columns, matchColumn, value, null);
    }

    /**
     * Builds the filter matchColumn=? and binds value; sortColumn is passed through as the ORDER
     * BY text.
     */
    public synchronized Cursor getCursor(String table, String[] columns, String matchColumn,
                                         String value, String sortColumn) {

        return getCursor(table, columns, matchColumn + "=?", new String[]{value}, sortColumn);
    }

    public synchronized Cursor getCursor(String table, String[] columns, String[] matchColumn,
                                         String[] value) {
        return getCursor(table, columns, matchColumn, value, null);
    }

    /**
     * Joins the column names into an AND filter; for example, {a, b} gives a=? AND b=?, so values
     * must have one entry per column in the same order.
     */
    public synchronized Cursor getCursor(String table, String[] columns,
                                         String[] matchColumns, String[] values, String sortColumn) {
        String filter = TextUtils.join("=? AND ", matchColumns) + "=?";
        return getCursor(table, columns, filter, values, sortColumn);
    }

    /**
     * Writes the numbers straight into the filter, so [1, 2, 3] gives col IN (1, 2, 3), and passes
     * no bind arguments.
     */
    public synchronized Cursor getCursor(String table, String[] columns, String matchColumn,
                                         List<Long> values) {

        StringBuilder filter = new StringBuilder();
        filter.append(matchColumn).append(" IN (");
        filter.append(TextUtils.join(", ", values));
        filter.append(')');
        return getCursor(table, columns, filter.toString(), new String[]{}, null);
    }

    /**************************************************************************************
     ************************* TRANSACTION/DATABASE MANAGEMENT ****************************
     **************************************************************************************/

    public synchronized void beginTransaction() {
        // Skipped when transactions are disabled or no database is attached. SQLiteDatabase nests
        // transactions, so a call made while one is already open joins it.
        if (mTransactionsEnabled && mDatabase != null) {
            mDatabase.beginTransaction();
        }
    }

    /**
     * @return true if endTransaction run successfully, false if there was an exception
     */
    public synchronized boolean endTransaction() {
        boolean result = true;
        try {
            // Ends a transaction only when one is open, so a skipped begin never leads to an
            // unmatched end. Without a prior commitTransaction the work rolls back. Any exception
            // is logged and reported as false instead of escaping the caller's finally block.
            if (mTransactionsEnabled && mDatabase != null && mDatabase.inTransaction()) {
                mDatabase.endTransaction();
            }
        } catch (Exception e) {
            Log.e(logTag, mName, e);
            result = false;
        }
        return result;
    }

    public synchronized void commitTransaction() {
        if (mTransactionsEnabled && mDatabase != null) {
            // Only marks the current transaction successful; the actual commit happens in
            // endTransaction, and no further database work belongs between the two calls.
            mDatabase.setTransactionSuccessful();
        }
    }

    /**
     * Opens the database if it is not already open. On failure, throws a SQLiteException
     * describing the available space and the state of the database file.
     */
    public synchronized void openDatabase() {
        // An already-open database returns at once, so repeated calls do no work.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        try {
            // getWritableDatabase creates or upgrades the file as needed and runs the helper
            // callbacks, which have already set mDatabase before this assignment.
            mDatabase = mOpenHelper.getWritableDatabase();
        }
        catch (SQLiteException e) {
            StringBuilder message;
            File file = mAppContext.getDatabasePath(mName);
            // A null path leaves nothing to diagnose, so a short message is thrown at once.
            if (file == null) {
                message = new StringBuilder();
                message.append("Error opening database: We have no idea where to put the file.");
                throw new SQLiteException(message.toString());
            }
            // Report the available space.
            message = new StringBuilder(e.toString());
            // Free space is measured on the app's files directory, which is created first if it is
            // missing so the measurement has an existing path.
            File root = mAppContext.getFilesDir();
            if(root != null) {
                if (!root.exists()) {
                    root.mkdir();
                }
                long spaceFree = FileUtility.getInstance().getUsableSpace(root);
                message.append("Available space: " + spaceFree + "\n");
            }
            else{
                message.append("Reference file came back null, therefore we cannot output the available space");
            }

            // Report the state of the database directory and file.
            File parent = file.getParentFile();
            // Each failed check appends its own line, so the final message lists every problem
            // found after the original exception text.
            if (parent == null) {
                message.append("The database file has no parent.\n");
            }
            else {
                if (!parent.exists()) {
                    message.append("The database directory does not exist.\n");
                }
                if (!parent.isDirectory()) {
                    message.append("The database directory is not a directory.\n");
                }
                if (!parent.canRead()) {
                    message.append("The database directory cannot be read.\n");
                }
                if (!parent.canWrite()) {
                    message.append("The database directory cannot be written.\n");
                }
            }
            if (!file.exists()) {
                message.append("The database file does not exist.\n");
            }
            if (!file.canRead()) {
                message.append("The database file cannot be read.\n");
            }
            if (!file.canWrite()) {
                message.append("The database file cannot be written.\n");
            }

            throw new SQLiteException(message.toString());
        }
    }

    /**
     * Returns the underlying database, or null before it is opened; work done through it bypasses
     * this manager's lock and its transaction flag.
     */
    public synchronized SQLiteDatabase getSQLiteDatabase(){
        return mDatabase;
    }

    @Override
    public String toString() {
        return "DatabaseManager for " + mName + ":" + mVersion;
    }
}
