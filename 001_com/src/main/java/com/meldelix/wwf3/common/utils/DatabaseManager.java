/*
 * Keeps one Android SQLite database per instance name; initializeDatabaseManager registers it and
 * getInstance fetches it. The database field stays null until openDatabase runs the open helper.
 * The helper's callbacks store the database on the manager before calling the initializer, so
 * schema code there can already use createTable, addColumn and the rest. Most write methods build
 * SQL text, wrap it in beginTransaction, commitTransaction and endTransaction, and log failures,
 * returning a status or sentinel instead of throwing. Read methods return cursors left open for
 * the caller; the primary-key helpers close their own.
 */
package com.meldelix.wwf3.common.utils;
import com.meldelix.toybox.utils.FileUtility;
import com.meldelix.words2.common.utils.IDatabaseStats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Most instance methods are synchronized on the manager, the same monitor that setDatabase and
 * DatabaseManagerTransaction lock. A DatabaseManagerTransaction therefore keeps other threads'
 * calls out until it ends. The getCursor overloads taking an int id, a bare selection or a
 * distinct flag are not synchronized themselves.
 */
public class DatabaseManager {
    /**
     * The database version, used for onUpgrade
     */
    public final int databaseVersion;

    /**
     * Database instances keyed by instance name.
     */
    public static Map<String, DatabaseManager> instances = new HashMap<String, DatabaseManager>();

    /**
     * Interface for the instantiator of the DatabaseManager to override onCreate,
     * onUpgrade so they can instantiate the tables in the database
     */
    public interface DatabaseManagerInitializer {
        /**
         * Called from the helper's onCreate when the file has no version yet, after the manager's
         * database field already points at it; SQLiteOpenHelper runs this inside its own
         * transaction.
         */
        void onCreate();
        void onOpen();
        /**
         * Called when the stored version is below databaseVersion, e.g. oldVersion 2 and
         * newVersion 3 for a file built at version 2 opened by a manager created with version 3.
         */
        void onUpgrade(final int oldVersion, final int newVersion);
    }

    /**
     * Column types supported by addColumn
     */
    public enum DataType {
        /**
         * addColumn maps Int, Bool and Long to NUMERIC, Double to REAL, Date and String to TEXT,
         * and Data to BLOB.
         */
        Int,
        Bool,
        Double,
        Date,
        String,
        Data,
        Long
    }

    /**
     * Name of the database file
     */
    public final String databaseName;
    /**
     * Null until initialize runs; openDatabase dereferences it, so initialize must come first.
     */
    public DatabaseOpenHelper openHelper;

    /**
     * When false, beginTransaction, commitTransaction and endTransaction do nothing. Each
     * statement then commits on its own in SQLite's autocommit mode, and a
     * DatabaseManagerTransaction no longer groups its work.
     */
    public boolean transactionsEnabled = true;

    // Logger.
    private static final String TAG = "DatabaseManager";

    /**
     * Holds the application context taken in the constructor, so a manager kept in the static map
     * does not keep a shorter-lived context alive.
     */
    public final Context context;

    /**
     * Set by the constructor and again if the members injector runs. It is called only by insert,
     * updateRow and executeSqlStatement, and only while debugMode is true.
     */
    @Inject
    public IDatabaseStats stats;

    // Reports database events to the stats when set
    @Inject
    @Named("debug_mode")
    public boolean debugMode;

    /**
     * The actual database
     */
    public SQLiteDatabase database;
    /**
     * Each callback passes the database to the manager before calling the initializer. During
     * openDatabase the manager's own assignment happens only after getWritableDatabase returns, so
     * without this the initializer's manager calls would see a null or stale field.
     */
    public static class DatabaseOpenHelper extends SQLiteOpenHelper {
        public final DatabaseManager manager;
        public final DatabaseManagerInitializer initializer;

        /**
         * Arguments are reordered into SQLiteOpenHelper's context, name, factory, version order; a
         * null factory gives default cursors, and a version below 1 makes the superclass throw
         * IllegalArgumentException.
         */
        public DatabaseOpenHelper(final Context context, final String databaseName, final int databaseVersion,
                           final DatabaseManager manager, //
                           final DatabaseManagerInitializer initializer, //
                           final SQLiteDatabase.CursorFactory factory)
        {
            super(context, databaseName, factory, databaseVersion);
            this.manager = manager;
            this.initializer = initializer;
        }

        /**
         * Hands the new database to the manager and lets the initializer set it up.
         */
        @Override
        public void onCreate(final SQLiteDatabase database) {
            // Must precede initializer.onCreate so the table-building calls made through the
            // manager run against this new database.
            DatabaseManager.setDatabase(manager, database);
            initializer.onCreate();
        }

        /**
         * Hands the database to the manager and lets the initializer upgrade it.
         */
        @Override
        public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
            DatabaseManager.setDatabase(manager, database);
            initializer.onUpgrade(oldVersion, newVersion);
        }

        /**
         * Runs on every successful open. Its assignment repeats the one from onCreate or onUpgrade
         * when either ran, and is the only one when the file was already current.
         */
        @Override
        public void onOpen(final SQLiteDatabase database) {
            DatabaseManager.setDatabase(manager, database);
            initializer.onOpen();
        }
    }

    /**
     * Locks the manager's monitor, the one its synchronized methods use, so the field is not
     * swapped while another thread is inside one of them. When reached from openDatabase through
     * getWritableDatabase, the thread already holds that monitor, and the reentrant lock lets it
     * through.
     */
    public static void setDatabase(final DatabaseManager manager, final SQLiteDatabase database) {
        synchronized(manager) {
            manager.database = database;
        }
    }

    /**
     * An unknown name returns null rather than throwing; only a null name throws. It locks the
     * class, as initializeDatabaseManager does, so a lookup never sees a manager whose helper is
     * not yet built.
     */
    public static synchronized DatabaseManager getInstance(@NonNull final String instanceName) {
        if (instanceName != null) {
            return instances.get(instanceName);
        } else {
            throw new IllegalStateException("Invalid database handle - was the AppModel initialized?");
        }
    }

    /**
     * Registers and prepares a manager but does not open the database; the caller must call
     * openDatabase before any read or write.
     */
    public static synchronized DatabaseManager initializeDatabaseManager(@NonNull final String instanceName, //
                                                                         @NonNull final Context context, //
                                                                         @NonNull final String databaseName, //
                                                                         final int databaseVersion, //
                                                                         @NonNull final DatabaseManagerInitializer initializer,
                                                                         final SQLiteDatabase.CursorFactory factory,
                                                                         @NonNull final IDatabaseStats stats,
                                                                         @NonNull final boolean isDebugMode) {
        // A repeated name throws and leaves the registered manager untouched; nothing in this
        // class removes entries, so each name can be initialized once.
        if(instances.containsKey(instanceName)) {
            throw new IllegalArgumentException("Attempt to initialize a database that has already been initialized");
        }
        final DatabaseManager manager = new DatabaseManager(context, databaseName, databaseVersion, stats, isDebugMode);
        instances.put(instanceName, manager);
        manager.initialize(context, initializer, factory);
        return manager;
    }

    /**
     * Creates the open helper; the database itself is opened by openDatabase.
     */
    public void initialize(@NonNull final Context context, @NonNull final DatabaseManagerInitializer initializer, final SQLiteDatabase.CursorFactory factory) {
        // SQLiteOpenHelper's constructor does not touch the file, so no callback runs until
        // openDatabase.
        openHelper = new DatabaseOpenHelper(context, databaseName, databaseVersion, this, initializer, factory);
    }

    /**
     * A manager built directly is neither added to the static map nor given an open helper, so
     * initialize must be called before openDatabase.
     */
    public DatabaseManager(@NonNull final Context context, //
                              @NonNull final String databaseName, //
                              final int databaseVersion,
                              @NonNull final IDatabaseStats stats,
                              @NonNull final boolean isDebugMode) {
        this.context = context.getApplicationContext();
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
        this.stats = stats;
        debugMode = isDebugMode;
    }

    /**
     * Does nothing while an open database is held, and reopens after a close. On failure it throws
     * a new SQLiteException whose message starts with the original exception's text and adds notes
     * on free space, the database directory and the file.
     */
    public synchronized void openDatabase() {
        // Opens the database either by creating it or by getting the current database
        if((database == null) || (!database.isOpen())) {
            try {
                database = openHelper.getWritableDatabase();
            } catch (SQLiteException e) {
                final File f = this.context.getDatabasePath(databaseName);
                if (f == null) {
                    throw new SQLiteException("Error opening database: We have no idea where to put the file.");
                }
                // The original exception travels only as text; each check below appends
                // independently, so several notes can appear together.
                final StringBuilder sb = new StringBuilder(e.toString());
                final File rootDir = this.context.getFilesDir();
                if (rootDir != null) {
                    if (!rootDir.exists()) {
                        rootDir.mkdir();
                    }
                    sb.append("Available space: " + FileUtility.getInstance().getUsableSpace(rootDir) + "\n");
                } else {
                    sb.append("Reference file came back null, therefore we cannot output the available space");
                }
                // A missing directory adds four notes, because File reports false for exists,
                // isDirectory, canRead and canWrite on an absent path.
                final File dir = f.getParentFile();
                if (dir == null) {
                    sb.append("The database file has no parent.\n");
                } else {
                    if (!dir.exists()) {
                        sb.append("The database directory does not exist.\n");
                    }
                    if (!dir.isDirectory()) {
                        sb.append("The database directory is not a directory.\n");
                    }
                    if (!dir.canRead()) {
                        sb.append("The database directory cannot be read.\n");
                    }
                    if (!dir.canWrite()) {
                        sb.append("The database directory cannot be written.\n");
                    }
                }

                if (!f.exists()) {
                    sb.append("The database file does not exist.\n");
                }
                if (!f.canRead()) {
                    sb.append("The database file cannot be read.\n");
                }
                if (!f.canWrite()) {
                    sb.append("The database file cannot be written.\n");
                }
                // The database field is left as it was, so a later openDatabase call tries again.
                throw new SQLiteException(sb.toString());
            }
        }
    }

    @Override
    public String toString() {
        // E.g. databaseName "game.db" and version 3 give "DatabaseManager for game.db:3".
        return new StringBuilder("DatabaseManager for ")
                .append(databaseName)
                .append(":")
                .append(databaseVersion)
                .toString();
    }

    /**
     * Insert a value into a table
     * Returns the primary key of the row inserted otherwise
     * returns 0 if an error occurs
     */
    public synchronized int insert(@NonNull final String tableName, final ContentValues values) {
        // Stays 0 when anything in the try throws; insertOrThrow's long row id is narrowed to int.
        int row = 0;
        try {
            // If insertOrThrow throws, commitTransaction is skipped and the endTransaction in
            // finally rolls the insert back; the other write methods follow the same pattern.
            beginTransaction();
            row = (int)database.insertOrThrow(tableName, null, values);
            commitTransaction();
            if (debugMode) {
                stats.onRowInserted(tableName, values, Thread.currentThread().getStackTrace());
            }
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return row;
    }

    public synchronized boolean addColumn(@NonNull final String columnName, //
                                          @NonNull final String tableName, //
                                          @NonNull final DataType pDataType, //
                                          final boolean indexColumn)
    {
        return addColumn(columnName, tableName, pDataType, indexColumn, null);
    }

    /**
     * Add a column to a table, optionally indexing it
     */
    public synchronized boolean addColumn(@NonNull final String columnName, //
                                          @NonNull final String tableName, //
                                          @NonNull final DataType pDataType, //
                                          final boolean indexColumn, //
                                          @Nullable final String defaultValue)
    {
        // Each DataType constant has a case, so the default branch is reached only by a constant
        // without one. A null pDataType throws NullPointerException from the switch, which, unlike
        // SQL failures, is not caught.
        final String dataTypeText;
        switch (pDataType) {
            case Int:
            case Bool:
            case Long:
                dataTypeText = "NUMERIC";
                break;
            case Double:
                dataTypeText = "REAL";
                break;
            case Date:
            case String:
                dataTypeText = "TEXT";
                break;
            case Data:
                dataTypeText = "BLOB";
                break;
            default:
                throw new IllegalArgumentException("Unsupported database pDataType: " + pDataType);
        }
        final boolean returnValue;
        try {
            final StringBuilder sql = new StringBuilder();
            sql.append("ALTER TABLE ");
            sql.append(tableName);
            sql.append(" ADD ");
            sql.append(columnName);
            sql.append(' ');
            sql.append(dataTypeText);
            // The default is appended as raw SQL, so text defaults need their own quotes. Column
            // "score", table "games", Int and default "0" give ALTER TABLE games ADD score NUMERIC
            // DEFAULT 0.
            if (defaultValue != null) {
                sql.append(" DEFAULT " + defaultValue);
            }

            // Runs without beginTransaction, so inside the initializer's onCreate or onUpgrade it
            // joins the transaction SQLiteOpenHelper holds there.
            database.execSQL(sql.toString());
            returnValue = true;
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
            return false;
        }
        // returnValue is always true here, since a failure returned early. With indexColumn the
        // result becomes createIndex's, so false can mean the column was added but its index was
        // not.
        if (indexColumn && returnValue) {
            return createIndex(columnName, tableName);
        }
        return returnValue;
    }

    /**
     * The index name joins column, table and "Index": ("score", "games") runs CREATE INDEX
     * scoregamesIndex ON games (score). A second call for the same pair fails because the name
     * exists, and returns false.
     */
    public final synchronized boolean createIndex(@NonNull final String columnName, //
                                             @NonNull final String tableName)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("CREATE INDEX ");
        sb.append(columnName);
        sb.append(tableName);
        sb.append("Index");
        sb.append(" ON ");
        sb.append(tableName);
        sb.append(" (");
        sb.append(columnName);
        sb.append(')');
        try {
            database.execSQL(sb.toString());
        } catch(Exception ex) {
            Log.e(TAG, databaseName, ex);
            return false;
        }
        return true;
    }

    /**
     * ("a", "b", "t", true) runs CREATE UNIQUE INDEX abtIndex ON t (a,b), after which a second row
     * with the same a and b pair cannot be inserted. It runs outside any transaction and returns
     * false on failure.
     */
    public synchronized boolean addIndexToColumn(@NonNull final String columnName, //
                                             @NonNull final String columnName2, //
                                             @NonNull final String tableName, //
                                             final boolean unique) {
        final StringBuilder sb = new StringBuilder();
        final String uniqueStr = unique ? "UNIQUE" : "";
        sb.append("CREATE " + uniqueStr + " INDEX ");
        sb.append(columnName + columnName2 + tableName);
        sb.append("Index");
        sb.append(" ON ");
        sb.append(tableName);
        sb.append(" (");
        sb.append(columnName);
        sb.append(',');
        sb.append(columnName2);
        sb.append(')');
        try {
            database.execSQL(sb.toString());
        } catch(Exception ex) {
            Log.e(TAG, databaseName, ex);
            return false;
        }
        return true;
    }

    /**
     * The new table holds only the pk column that updateRow, remove and the primary-key lookups
     * key on; addColumn adds the rest. AUTOINCREMENT stops SQLite reusing a deleted pk. Returns
     * false if the table already exists.
     */
    public synchronized boolean createTable(final String tableName) {
        try {
            final StringBuilder sql = new StringBuilder();
            sql.append("CREATE TABLE ");
            sql.append(tableName);
            sql.append("(pk INTEGER PRIMARY KEY AUTOINCREMENT)");
            database.execSQL(sql.toString());
            return true;
        } catch(Exception ex) {
            Log.e(TAG, databaseName, ex);
            return false;
        }
    }

    /**
     * Returns false if the table does not exist, as no IF EXISTS clause is added.
     */
    public synchronized boolean dropTable(final String tableName) {
        try {
            final StringBuilder sql = new StringBuilder();
            sql.append("DROP TABLE ");
            sql.append(tableName);
            database.execSQL(sql.toString());
            return true;
        } catch(Exception ex) {
            Log.e(TAG, databaseName, ex);
            return false;
        }
    }

    /**
     * Update a specific row in a table by its primary key.
     * Returns the number of rows updated, or -1 on error.
     */
    public synchronized int updateRow(@NonNull final String tableName, /* identifiable integer id */
                                      final long id, /* content values to update */
                                      final ContentValues values) {
        // Stays -1 on any exception. A successful update returns the affected count, which is 0,
        // not -1, when no row has this pk.
        int value = -1;
        try {
            beginTransaction();
            // For id 12 the where clause is " pk = 12", inlined with no whereArgs.
            value = database.update(tableName, values, " pk = " + id, null);
            commitTransaction();
            if (debugMode) {
                stats.onRowUpdated(tableName, String.valueOf(id), values, Thread.currentThread().getStackTrace());
            }
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
            value = -1;
        } finally {
            endTransaction();
        }
        return value;
    }

    public synchronized boolean remove(@NonNull final String tableName, final int id) {
        return remove(tableName, "pk", id);
    }

    /**
     * Deletes the rows whose column equals the given value
     */
    public synchronized boolean remove(@NonNull final String tableName, //
                                       @NonNull final String propertyName, //
                                       final long id)
    {
        // Stays true unless the statement throws, so deleting zero rows still reports success.
        boolean status = true;
        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" = ");
        // E.g. ("games", "owner", 12) runs DELETE FROM games WHERE owner = 12.
        sql.append(id);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles inner ones, so O'Neil becomes
     * 'O''Neil'. A null value becomes the text null through String.valueOf and matches only the
     * literal 'null'.
     */
    public synchronized boolean remove(@NonNull final String tableName, //
                                       @NonNull final String propertyName, //
                                       @NonNull final String value)
    {
        boolean status = true;
        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" = ");
        sql.append(DatabaseUtils.sqlEscapeString(String.valueOf(value)));
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    /**
     * Empties the table but keeps it and its indexes. For a table made by createTable the
     * AUTOINCREMENT counter is not reset, so the next insert continues after the highest pk ever
     * used.
     */
    public synchronized boolean removeAll(@NonNull final String tableName) {
        boolean status = true;
        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    /**
     * ("games", "pk", {3, 7}) runs DELETE FROM games WHERE pk IN (3,7); an empty array leaves IN
     * ().
     */
    public synchronized boolean removeAll(@NonNull final String tableName, //
                                          @NonNull final String propertyName, //
                                          @NonNull final long[] values)
    {
        boolean status = true;
        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" IN (");
        final int len = values.length;
        for (int a = 0; a < len; a++) {
            sql.append(values[a]);
            if (a != (len - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    /**
     * Like the long[] form but each value is escaped and single-quoted: {"a", "b"} gives IN
     * ('a','b').
     */
    public synchronized boolean removeAll(@NonNull final String tableName, //
                                          @NonNull final String propertyName, //
                                          @NonNull final String[] values)
    {
        boolean status = true;
        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" IN (");
        final int len = values.length;
        for (int a = 0; a < len; a++) {
            sql.append(DatabaseUtils.sqlEscapeString(String.valueOf(values[a])));
            if (a != (len - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');
        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    public synchronized boolean removeAllNotIn(@NonNull final String tableName,
                                               @NonNull final String propertyName,
                                               @NonNull final List<Long> values,
                                               @Nullable final String otherSql) {
        boolean status = false;

        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" NOT IN (");
        final int len = values.size();
        for(int a = 0; a < len; a++) {
            // Each number goes in double quotes: [3, 7] gives NOT IN ("3","7").
            sql.append("\"" + values.get(a) + "\"");
            if(a != (len - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');
        // otherSql follows after a space as extra WHERE text, e.g. "AND owner = 2"; null and empty
        // are both skipped.
        if (!TextUtils.isEmpty(otherSql)) {
            sql.append(' ');
            sql.append(otherSql);
        }

        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
            status = true;
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
        }
        finally {
            endTransaction();
        }
        return status;
    }

    /**
     * Like removeAllNotIn but with escaped, single-quoted keys and no extra clause.
     */
    public synchronized boolean removeAllNotInStringKeys(@NonNull final String tableName,
                                               @NonNull final String propertyName,
                                               @NonNull final List<String> values) {
        boolean status = false;

        final StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(propertyName);
        sql.append(" NOT IN (");
        final int len = values.size();
        for(int a = 0; a < len; a++) {
            sql.append(DatabaseUtils.sqlEscapeString(String.valueOf(values.get(a))));
            if(a != (len - 1)) {
                sql.append(',');
            }
        }
        sql.append(')');

        try {
            beginTransaction();
            database.execSQL(sql.toString());
            commitTransaction();
            status = true;
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
        }
        finally {
            endTransaction();
        }
        return status;
    }

    /**
     * The id becomes a bound string through the column and value overload, so this runs pk=? with
     * the id's text.
     */
    public Cursor getCursor(@NonNull final String table, @NonNull final String[] columns, final int id) {
        return getCursor(table, columns, "pk", String.valueOf(id));
    }

    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns) {
        return database.query(tableName, columns, null, null, null, null, null);
    }

    /**
     * Each ? in selection is bound to the matching selectionArgs entry; a null selection returns
     * all rows.
     */
    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, final String selection, final String[] selectionArgs) {
        return database.query(tableName, columns, selection, selectionArgs, null, null, null);
    }

    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, final String selection, final String[] selectionArgs, final String orderBy) {
        return database.query(tableName, columns, selection, selectionArgs, null, null, orderBy);
    }

    /**
     * Takes no bind arguments, so any values must already be written into selection.
     */
    public Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, final String selection) {
        return database.query(tableName, columns, selection, null, null, null, null);
    }

    public synchronized Cursor getCursor(@NonNull final String tableName , @NonNull final String[] columns, final String column, final String value) {
        return getCursor(tableName, columns, column, value, null);
    }

    /**
     * The last parameter becomes the ORDER BY clause. ("games", cols, "owner", "2", "pk DESC")
     * queries owner=? with "2", ordered by pk DESC.
     */
    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, final String column, final String value, final String sql) {
        return getCursor(tableName, columns, column + "=?", new String[] {value}, sql);
    }

    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, @NonNull final String column, @NonNull final List<Long> values) {
        // The ids are inlined, joined by comma and space: [3, 7] on column pk gives pk IN (3, 7);
        // an empty list gives pk IN ().
        final String selection = column + " IN (" + TextUtils.join(", ", values) + ")";
        return database.query(tableName, columns, selection, new String[] {}, null, null, null);
    }

    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, @NonNull final String[] columnArr, @NonNull final String[] valueArr) {
        return getCursor(tableName, columns, columnArr, valueArr, null);
    }

    public synchronized Cursor getCursor(@NonNull final String tableName, @NonNull final String[] columns, @NonNull final String[] columnArr, @NonNull final String[] valueArr, final String sql) {
        // columnArr {"a", "b"} gives a=? AND b=?, bound in order from valueArr, so the two arrays
        // must line up index by index; the last parameter is the ORDER BY clause.
        final String selection = TextUtils.join("=? AND ", columnArr) + "=?";
        return database.query(tableName, columns, selection, valueArr, null, null, sql);
    }

    public Cursor getCursor(boolean distinct, @NonNull final String table, @NonNull final String[] columns, @NonNull final String selection) {
        return database.query(distinct, table, columns, selection, null, null, null, null, null);
    }

    /**
     * Transactions are only used while transactionsEnabled is set
     * and a database is present.
     */
    public synchronized void beginTransaction() {
        // Android nests these calls. A begin inside a DatabaseManagerTransaction only opens an
        // inner level. The outer transaction commits only if every inner level was marked
        // successful before it ended.
        if((database != null) && transactionsEnabled) {
            database.beginTransaction();
        }
    }

    public synchronized void commitTransaction() {
        // Only marks the current level successful; the actual commit or rollback happens at
        // endTransaction.
        if((database != null) && transactionsEnabled) {
            database.setTransactionSuccessful();
        }
    }

    public synchronized boolean endTransaction() {
        // Returns false only when ending the transaction throws; that exception is logged, not
        // rethrown.
        boolean returnval = false;
        try {
            if((database != null) && transactionsEnabled) {
                // The inTransaction check lets finally blocks call this even when beginTransaction
                // was skipped or failed, since ending with no transaction throws
                // IllegalStateException.
                if(database.inTransaction()) {
                    database.endTransaction();
                }
            }
            returnval = true;
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
        }
        return returnval;
    }

    public synchronized boolean executeSqlStatement(@NonNull final String sql) {
        return executeSqlStatement(sql, null);
    }

    /**
     * Each ? in sql is bound from values in order; a null array runs the statement with no
     * binding.
     */
    public synchronized boolean executeSqlStatement(@NonNull final String sql, @Nullable final String[] values) {
        boolean status = true;
        try {
            beginTransaction();
            if (values == null) {
                database.execSQL(sql);
            } else {
                database.execSQL(sql, values);
            }
            commitTransaction();
            if (debugMode) {
                stats.onSQLStatementExecuted(sql, values, Thread.currentThread().getStackTrace());
            }
        } catch (Exception ex) {
            status = false;
            Log.e(TAG, databaseName, ex);
        } finally {
            endTransaction();
        }
        return status;
    }

    /**
     * Null before openDatabase; work done directly on it skips this manager's transaction switch
     * and logging.
     */
    public synchronized SQLiteDatabase getSQLiteDatabase() {
        return database;
    }

    public synchronized Cursor getCursor(@NonNull final String sql) {
        try {
            return database.rawQuery(sql, new String[0]);
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
            // Unlike the write methods, failures are rethrown as IllegalArgumentException carrying
            // the SQL text and the cause.
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, ex);
        }
    }

    /**
     * This method is invoked from getPrimaryKeys and
     * returns the list of ids representing a query.
     */
    public final synchronized List<Integer> queryPrimaryKeys(@NonNull final String sql, @NonNull final String[] selectionArgs) {
        // Collects column 0 of each row as an int, so sql must select the key first. An empty
        // result gives an empty list, and finally closes the cursor whether or not reading
        // succeeds.
        final List<Integer> result = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    result.add(cursor.getInt(0));
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
            throw new IllegalArgumentException("Could not create cursor for sql: " + sql, ex);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Retrieves the primary keys of the rows in a table matching the where clause.
     */
    public synchronized List<Integer> getPrimaryKeys(@NonNull final String table, @NonNull final String where, @NonNull final String[] args) {
        // ("games", "owner = ?", {"2"}) runs SELECT pk FROM games WHERE owner = ? with 2 bound.
        final StringBuilder sql = new StringBuilder()
                .append("SELECT pk FROM ")
                .append(table)
                .append(" WHERE ")
                .append(where);
        return queryPrimaryKeys(sql.toString(), args);
    }

    /**
     * Returns the primary key of the row whose column equals the given value, or -1
     */
    public synchronized int getPrimaryKey(@NonNull final String table, @NonNull final String column, final long id) {
        // ("games", "owner", 2) runs SELECT pk FROM games WHERE owner = 2, inlined with no bind
        // arguments.
        final StringBuilder sql = new StringBuilder()
                .append("SELECT pk")
                .append(" FROM " + table)
                .append(" WHERE ")
                .append(column)
                .append(" = ")
                .append(id);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql.toString(), null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read, so with several matches the result is whichever row
                // SQLite returns first.
                cursor.moveToNext();
                return cursor.getInt(0);
            } else {
                return -1;
            }
        } catch (Exception ex) {
            Log.e(TAG, databaseName, ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception was logged, so a failed query also gives -1, the same as
        // no match.
        return -1;
    }

    /**
     * A positive id updates and returns id; zero or negative inserts and returns the new pk. An
     * update error gives -1 but an insert error gives 0. An update matching no row still returns
     * id without inserting, because updateRow reports 0, not -1.
     */
    public synchronized int insertOrUpdate(@NonNull final String tableName, final int id, final ContentValues contentValues) {
        if (id > 0) {
            return updateRow(tableName, id, contentValues) >= 0 ? id : -1;
        } else {
            return insert(tableName, contentValues);
        }
    }
}
