/*
 * Keeps a registry of SQLite database managers keyed by a caller-chosen handle, and wraps each
 * database with table, column, index, row and query helpers. initializeDatabaseManager registers a
 * manager and builds its DatabaseOpenHelper, and openDatabase then obtains the writable database.
 * The helper's create, upgrade and open callbacks hand that database to the manager before calling
 * the initializer, so the initializer can already use the manager's methods. Row writes run inside
 * begin/commit/end transaction steps. Failures are logged and then returned as -1, 0 or false, or
 * rethrown as IllegalArgumentException, depending on the method.
 */
package com.meldelix.toybox.utils;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles all of the initialization/session management related to maintaining the database.
 */
public class DatabaseManager {

    /**
     * Used only by addColumn, which maps Int, Long and Bool to NUMERIC, Double to REAL, String and
     * Date to TEXT, and Data to BLOB.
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
     * Called by DatabaseOpenHelper after the manager already holds the database, so
     * implementations can call createTable, addColumn and similar methods on the manager.
     */
    public interface DatabaseManagerInitializer {
        void onCreate();

        void onOpen();

        void onUpgrade(int oldVersion, int newVersion);
    }

    private static final String logTag = DatabaseManager.class.getSimpleName();

    /**
     * Plain HashMap, so it is only read or written inside the synchronized static methods below.
     */
    private static Map<String, DatabaseManager> instances = new HashMap<String, DatabaseManager>();

    /**
     * Sets the database of the given manager.
     */
    public static void setDatabaseOf(DatabaseManager manager, SQLiteDatabase db) {
        // Lets the static nested helper reach the private, synchronized setDatabase.
        manager.setDatabase(db);
    }

    /**
     * Returns null when nothing was registered under the handle; only a null handle throws.
     */
    public static synchronized DatabaseManager getInstance(String handle) {
        if (handle != null) {
            return instances.get(handle);
        } else {
            throw new IllegalStateException("Invalid database handle - was the AppModel initialized?");
        }
    }

    /**
     * Initialize a new instance of the database manager class for some database.
     *
     * @param appContext app context
     */
    public static synchronized DatabaseManager initializeDatabaseManager(String handle,
                                                                         Context appContext,
                                                                         String name,
                                                                         int version,
                                                                         DatabaseManagerInitializer listener,
                                                                         SQLiteDatabase.CursorFactory factory) {
        // Each handle may be initialized once; a repeat call throws before creating anything and
        // leaves the registered manager untouched.
        if (instances.containsKey(handle)) {
            throw new IllegalArgumentException("Attempt to initialize a database that has already been initialized");
        }

        // The manager is registered before initialize runs, and initialize only builds the helper,
        // so the database stays null until openDatabase is called.
        DatabaseManager manager = new DatabaseManager(appContext, name, version);
        instances.put(handle, manager);
        manager.initialize(appContext, listener, factory);

        return manager;
    }

    // Set these members before loading the database.
    public DatabaseManager(Context context, String dbName, int dbVersion) {
        // Only the application context is kept, so the manager does not hold on to whatever
        // context the caller passed.
        appContext = context.getApplicationContext();
        databaseName = dbName;
        version = dbVersion;
    }

    private final Context appContext;

    private final String databaseName;

    private final int version;

    /**
     * Set by initialize; openDatabase dereferences it, so initialize must run first.
     */
    private DatabaseOpenHelper openHelper;

    /**
     * Null until openDatabase or a helper callback sets it; query and execute methods use it
     * without a null check, while the transaction methods skip their work when it is null.
     */
    private SQLiteDatabase database;

    /**
     * When false, begin, commit and end do nothing, so each statement would run on its own.
     */
    private boolean transactionsEnabled = true;


    /**
     * Uses the context passed here, not the stored application context, to build the helper.
     */
    public void initialize(Context appContext, DatabaseManagerInitializer listener, SQLiteDatabase.CursorFactory factory) {
        // Init the real database access methods here
        openHelper = new DatabaseOpenHelper(appContext, databaseName, version, this, listener, factory);
    }

    private synchronized void setDatabase(SQLiteDatabase db) {
        database = db;
    }

    /**
     * Collects column 0 of every row as an int, giving an empty list for no rows; any failure is
     * logged and rethrown as IllegalArgumentException, and the cursor is closed in every case.
     */
    private synchronized List<Integer> queryIntegers(String selectStatement, String[] selectionArgs) {
        Cursor c = null;
        ArrayList<Integer> ints = new ArrayList<Integer>();
        try {
            c = database.rawQuery(selectStatement, selectionArgs);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    ints.add(c.getInt(0));
                }
            }
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            throw new IllegalArgumentException("Could not create cursor for sql: " + selectStatement, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ints;
    }

    /**
     * Builds the statement with the long appended as a literal, e.g. table Toys, column id, value
     * 7 gives SELECT pk FROM Toys WHERE id = 7. It returns the pk of the first row, or -1 when
     * nothing matches or on a logged error.
     */
    public synchronized int getPrimaryKey(String table, String primaryColumn, long value) {
        Cursor c = null;
        StringBuilder s = new StringBuilder();
        s.append("SELECT pk" + " FROM "  + table);
        s.append(" WHERE ").append(primaryColumn).append(" = ").append(value);

        try {
            c = database.rawQuery(s.toString(), null);
            if (c != null && c.getCount() > 0) {
                c.moveToNext();
                return c.getInt(0);
            }
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return -1;
    }

    /**
     * The where clause may use ? placeholders filled from whereArgs; errors surface as
     * IllegalArgumentException from queryIntegers, unlike getPrimaryKey, which returns -1.
     */
    public synchronized List<Integer> getPrimaryKeys(String table, String where, String[] whereArgs) {
        String statement = "SELECT pk FROM " + table + " WHERE " + where;
        return this.queryIntegers(statement, whereArgs);
    }

    /**
     * @param _pk pk or -1
     * @return pk, or -1 if the update fails
     */
    public synchronized int insertOrUpdate(String table, int _pk, ContentValues values) {
        int pk = _pk;

        // A positive pk means an existing row, so it is updated; 0 or -1 means a new row is
        // inserted. An update that matches no row still returns the given pk, e.g. _pk 5 stays 5.
        // Only an error, where updateRow returns -1, turns it into -1.
        if (_pk > 0) {
            int rows = updateRow(table, _pk, values);
            if (rows == -1) {
                pk = -1;
            }
        } else {
            // A failed insert returns 0 here, not -1, because insert starts from 0.
            pk = insert(table, values);
        }

        return pk;
    }

    /**
     * Updates the row with the given primary key with the given values.
     * @return the number of rows updated, or -1 on error
     */
    public synchronized int updateRow(String table, long primaryKey, ContentValues values) {
        int rows = -1;

        try {
            beginTransaction();
            // The row is picked by its pk column; the key is written into the clause as a number.
            rows = database.update(table, values, " pk = " + primaryKey, null);
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            // The finally block still runs, and since setTransactionSuccessful was never reached,
            // endTransaction rolls the update back.
            return -1;
        } finally {
            endTransaction();
        }

        return rows;
    }

    public synchronized int insert(String table, ContentValues values) {
        // Stays 0 if insertOrThrow fails; on success the returned long row id is narrowed to int.
        int pk = 0;

        try {
            beginTransaction();
            pk = (int)database.insertOrThrow(table, null, values);
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
        } finally {
            endTransaction();
        }

        return pk;
    }

    /**
     * Deletes every row but keeps the table; returns false only when the statement throws.
     */
    public synchronized boolean removeAll(String table) {
        boolean b = true;
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(table);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }

        return b;
    }

    public synchronized boolean remove(String table, int primaryKey) {
        return remove(table, "pk", primaryKey);
    }

    public synchronized boolean remove(String table, String propertyName, long value) {
        boolean b = true;
        StringBuilder sql = new StringBuilder();
        // The value is a long appended as a literal, so no argument binding is needed.
        sql.append("DELETE FROM ").append(table).append(" WHERE ").append( propertyName).append(" = ").append(value);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }

        return b;
    }

    public synchronized boolean remove(String table, String propertyName, String value) {
        boolean b = true;
        StringBuilder sql = new StringBuilder();
        // The value is bound as an argument so it is never parsed as SQL.
        sql.append("DELETE FROM ").append(table).append(" WHERE ").append(propertyName).append(" = ?");
        try {
            beginTransaction();
            database.execSQL(sql.toString(), new Object[] { value });
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }

        return b;
    }


    public synchronized boolean removeAll(String table, String propertyName, long[] values) {
        boolean b = true;
        StringBuilder sql = new StringBuilder();
        // The numbers are written straight into the IN list, e.g. column id with {3, 8} gives
        // DELETE FROM t WHERE id IN (3,8).
        sql.append("DELETE FROM ").append(table).append(" WHERE ").append( propertyName).append(" IN (");
        int count = values.length;
        for (int i = 0; i < count; i++) {
            sql.append(values[i]);
            if (i != count - 1) {
                sql.append(',');
            }
        }
        sql.append(')');
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }

        return b;
    }

    public synchronized boolean removeAll(String table, String propertyName, String[] values) {
        boolean b = true;
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ").append(table).append(" WHERE ").append( propertyName).append(" IN (");
        int count = values.length;
        // One placeholder per value; the values are bound as arguments.
        for (int i = 0; i < count; i++) {
            sql.append('?');
            if (i != count - 1) {
                sql.append(',');
            }
        }
        sql.append(')');
        try {
            beginTransaction();
            database.execSQL(sql.toString(), values);
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }

        return b;
    }

    /**
     * The index name joins column, table and "Index", e.g. color on Toys gives colorToysIndex. It
     * runs outside a transaction, so a failure only logs and returns false.
     */
    private synchronized boolean createIndex(String propertyDBName, String tableName) {
        StringBuilder s = new StringBuilder();
        s.append("CREATE INDEX ").append(propertyDBName).append(tableName).append("Index").append(" ON ").append(tableName)
                .append(" (").append(propertyDBName).append(')');

        boolean result = true;
        try {
            database.execSQL(s.toString());
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            result = false;
        }
        return result;
    }

    /**
     * Builds a two-column index named from both columns plus the table, e.g. a, b on T gives
     * abTIndex. Without the unique flag the text reads CREATE  INDEX, with an empty word where
     * UNIQUE would go.
     */
    public synchronized boolean addIndexToColumn(String propertyDBName1, String propertyDBName2, String tableName, boolean isIndexUnique) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE ").append(isIndexUnique ? "UNIQUE" : "").append(" INDEX ").append(propertyDBName1).append(propertyDBName2).append(tableName).append("Index").append(" ON ").append(tableName)
                .append(" (").append(propertyDBName1).append(',').append(propertyDBName2).append(')');

        boolean result = true;
        try {
            database.execSQL(sql.toString());
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            result = false;
        }
        return result;
    }

    public synchronized boolean addColumn(String propertyDBName, String table, DataType pDataType, boolean createIndex, String defaultValue) {
        String type = null;

        switch (pDataType) {
            case Int:
            case Long:
            case Bool:
                type = "NUMERIC";
                break;
            case Double:
                type = "REAL";
                break;
            case String:
            case Date:
                type = "TEXT";
                break;
            case Data:
                type = "BLOB";
                break;
            default:
                throw new IllegalArgumentException("Unsupported database pDataType: " + pDataType);
        }

        boolean result = true;
        try {
            StringBuilder s = new StringBuilder();
            s.append("ALTER TABLE ").append(table).append(" ADD ").append(propertyDBName).append(' ').append(type);

            // The default is appended as raw SQL, so a text default has to carry its own quotes.
            if(defaultValue != null) {
                s.append(" DEFAULT " + defaultValue);
            }
            database.execSQL(s.toString());
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            result = false;
        }

        // The index is attempted only if the column was added, and its result becomes the method's
        // result.
        if (createIndex && result) {
            result = createIndex(propertyDBName, table);
        }

        return result;
    }

    /**
     * Runs outside a transaction; any error from the statement gives false.
     */
    public synchronized boolean dropColumn(String propertyDBName, String table) {
        boolean b = true;
        try {
            StringBuilder s = new StringBuilder();
            s.append("ALTER TABLE ").append(table).append(" DROP ").append(propertyDBName);
            database.execSQL(s.toString());
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        }

        return b;
    }

    public synchronized boolean addColumn(String propertyDBName, String table, DataType pDataType, boolean createIndex) {
        return addColumn(propertyDBName, table, pDataType, createIndex, null);
    }

    /**
     * Runs outside a transaction; dropping a missing table throws inside and gives false.
     */
    public synchronized boolean dropTable(String tableName) {
        boolean result = true;
        try {
            String s = "DROP TABLE " + tableName;
            database.execSQL(s);
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            result = false;
        }
        return result;
    }

    public synchronized boolean createTable(String tableName) {
        // Create the actual table
        boolean result = true;
        try {
            // Every table starts with only the autoincrementing pk column, which the row methods
            // here key on; further columns come from addColumn.
            String s = "CREATE TABLE " + tableName + "(pk INTEGER PRIMARY KEY AUTOINCREMENT)";
            database.execSQL(s);
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            result = false;
        }

        return result;
    }

    /**
     * Execute an sql statement
     */
    public synchronized boolean executeSqlStatement(String sql) {
        return executeSqlStatement(sql, null);
    }

    /**
     * Execute a sql statement.
     *
     * @return true on success, false otherwise
     */
    public synchronized boolean executeSqlStatement(String sql, String[] args) {
        // A null args array picks the execSQL overload without bindings; the statement runs in its
        // own begin/commit/end transaction.
        boolean b = true;
        try {
            beginTransaction();
            if (args == null) {
                database.execSQL(sql);
            } else {
                database.execSQL(sql, args);
            }
            commitTransaction();
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            b = false;
        } finally {
            endTransaction();
        }
        return b;
    }

    public synchronized Cursor getCursor(String sql) {
        Cursor c = null;
        try {
            // Runs with an empty argument array. The caller owns the returned cursor and must
            // close it; a failure is logged and rethrown as IllegalArgumentException.
            c = database.rawQuery(sql, new String[] { });
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, e);
        }
        return c;
    }

    public synchronized Cursor getCursor(String table, String[] columns) {
        // Unlike the raw-SQL overload, query errors here propagate unchanged and are not logged.
        return database.query(table, columns, null, null, null, null, null);
    }

    public synchronized Cursor getCursor(String table, String[] columns, String where, String[] whereArgs) {
        return database.query(table, columns, where, whereArgs, null, null, null);
    }

    private synchronized Cursor query(String table, String[] columns, String where, String[] whereArgs, String orderBy) {
        return database.query(table, columns, where, whereArgs, null, null, orderBy);
    }

    /**
     * Not synchronized itself, but it delegates to a synchronized overload that matches pk against
     * the key passed as a string argument.
     */
    public Cursor getCursor(String table, String[] columnNames, int primaryKey) {
        return getCursor(table, columnNames, "pk", String.valueOf(primaryKey));
    }

    /**
     * Not synchronized and reads database directly; the where text is used with no arguments.
     */
    public Cursor getCursor(String table, String[] columnNames, String where) {
        return database.query(table, columnNames, where, null, null, null, null);
    }

    /**
     * Query the database and return a cursor on a table.
     */
    public synchronized Cursor getCursor(String table, String[] columnNames, String columnName, String propertyValue) {
        return getCursor(table, columnNames, columnName, propertyValue, null);
    }

    public synchronized Cursor getCursor(String table, String[] columnNames, String columnName, String propertyValue, String orderBy) {
        StringBuilder sb = new StringBuilder();
        // Gives column=?, with the single value bound as its argument.
        sb.append(columnName).append("=?");

        return query(table, columnNames, sb.toString(), new String[] { propertyValue }, orderBy);
    }

    /**
     * Query the database for any object that matches ALL of the provided property values.
     */
    public synchronized Cursor getCursor(String table, String[] columnNames, String[] propertyDBNames, String[] propertyValues) {
        return getCursor(table, columnNames, propertyDBNames, propertyValues, null);
    }

    /**
     * Query the database for any object that matches ALL of the provided property values.
     */
    public synchronized Cursor getCursor(String table, String[] columnNames, String[] propertyDBNames, String[] propertyValues, String orderBy) {
        StringBuilder sb = new StringBuilder();
        // Joins names into a conjunction, e.g. {"a", "b"} gives a=? AND b=?. propertyValues must
        // line up with propertyDBNames index by index.
        sb.append(TextUtils.join("=? AND ", propertyDBNames)).append("=?");

        return database.query(table, columnNames, sb.toString(), propertyValues, null, null, orderBy);
    }

    public synchronized Cursor getCursor(String table, String[] columnNames, String propertyDBName, List<Long> propertyValues) {
        StringBuilder sb = new StringBuilder();
        // The IN list holds one placeholder per value, and selectionArgs holds one entry per value.
        sb.append(propertyDBName).append(" IN (").append(TextUtils.join(", ", Collections.nCopies(propertyValues.size(), "?"))).append(')');
        String sql = sb.toString();

        String[] selectionArgs = new String[propertyValues.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(propertyValues.get(i));
        }

        return database.query(table, columnNames, sql, selectionArgs, null, null, null);
    }

    /**
     * Must be paired with endTransaction, which the callers do in finally blocks.
     */
    public synchronized void beginTransaction() {
        if (transactionsEnabled && database != null) {
            database.beginTransaction();
        }
    }

    /**
     * Ends a transaction.
     * @return false if an exception is thrown by the underlying call to database.endTransaction,
     * otherwise true.
     */
    public synchronized boolean endTransaction() {
        boolean success = true;
        try {
            // The inTransaction check makes this a no-op when beginTransaction skipped its work,
            // e.g. with a null database. A failure here is logged and returned as false rather
            // than thrown.
            if (transactionsEnabled && database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception e) {
            Log.e(logTag, databaseName, e);
            success = false;
        }
        return success;
    }

    public synchronized void commitTransaction() {
        if (transactionsEnabled && database != null) {
            // Only marks the transaction successful; the data is committed when endTransaction
            // runs.
            database.setTransactionSuccessful();
        }
    }

    public synchronized void openDatabase() {
        // Opens only when no database is held or it was closed. getWritableDatabase runs the
        // helper callbacks, which may already have set the field.
        if (database == null || !database.isOpen()) {
            try {
                database = openHelper.getWritableDatabase();
            } catch (SQLiteException sqle) {
                // When opening fails, the message is rebuilt with file-system facts and rethrown
                // as a new SQLiteException, with the original error text first.
                File databaseFile = appContext.getDatabasePath(databaseName);

                if (databaseFile == null) {
                    SQLiteException exception = new SQLiteException("Error opening database: We have no idea where to put the file.");
                    throw exception;
                } else {
                    StringBuilder sb = new StringBuilder(sqle.toString());

                    File filesDir = appContext.getFilesDir();
                    if (filesDir != null) {
                        if (!filesDir.exists()) {
                            // Creates the files directory if it is missing, so a usable-space
                            // figure can be appended.
                            filesDir.mkdir();
                        }

                        sb.append("Available space: " + FileUtility.getInstance().getUsableSpace(filesDir) + "\n");
                    } else {
                        sb.append("Reference file came back null, therefore we cannot output the available space");
                    }

                    // Each failing check on the database's directory and file adds its own line,
                    // so the message lists every problem found.
                    File parent = databaseFile.getParentFile();
                    if (parent == null) {
                        sb.append("The database file has no parent.\n");
                    } else {
                        if (!parent.exists()) {
                            sb.append("The database directory does not exist.\n");
                        }
                        if (!parent.isDirectory()) {
                            sb.append("The database directory is not a directory.\n");
                        }
                        if (!parent.canRead()) {
                            sb.append("The database directory cannot be read.\n");
                        }
                        if (!parent.canWrite()) {
                            sb.append("The database directory cannot be written.\n");
                        }
                    }

                    if (!databaseFile.exists()) {
                        sb.append("The database file does not exist.\n");
                    }
                    if (!databaseFile.canRead()) {
                        sb.append("The database file cannot be read.\n");
                    }
                    if (!databaseFile.canWrite()) {
                        sb.append("The database file cannot be written.\n");
                    }

                    throw new SQLiteException(sb.toString());
                }
            }
        }
    }

    /**
     * Returns null before openDatabase or a helper callback has set the database.
     */
    public synchronized SQLiteDatabase getSQLiteDatabase() {
        return database;
    }

    @Override
    public String toString() {
        return "DatabaseManager for " + databaseName + ":" + version;
    }

    /**
     * Opens the database file; on create, upgrade and open it hands the database to the manager
     * first, then lets the initializer work through the manager.
     */
    static class DatabaseOpenHelper extends SQLiteOpenHelper {
        /**
         * The manager this helper feeds; each callback stores the database on it before the
         * initializer runs.
         */
        private final DatabaseManager manager;
        private final DatabaseManagerInitializer initializer;

        DatabaseOpenHelper(Context context, String databaseName, int databaseVersion, DatabaseManager manager,
                           DatabaseManagerInitializer initializer, SQLiteDatabase.CursorFactory factory) {
            super(context, databaseName, factory, databaseVersion);
            this.manager = manager;
            this.initializer = initializer;
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // Runs only when the file is first created; the manager gets the database first so the
            // initializer can create tables through it.
            setDatabaseOf(manager, database);
            initializer.onCreate();
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Runs when the stored version is lower than the version given to the constructor.
            setDatabaseOf(manager, database);
            initializer.onUpgrade(oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase database) {
            // Runs on every open, after onCreate or onUpgrade when those apply.
            setDatabaseOf(manager, database);
            initializer.onOpen();
        }
    }
}
