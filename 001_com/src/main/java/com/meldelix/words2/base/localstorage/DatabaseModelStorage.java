/*
 * Base for storages that keep one model type T in a table, keyed by a server-id column chosen by
 * the subclass. Subclasses supply the table name, columns, a ContentValues mapping and
 * row-to-object loading. The base turns these into existence checks, upserts, single-column
 * updates, loads and deletes on DatabaseManager. Read helpers look columns up by name on a cursor
 * already positioned on a row, and loadListFromCursor expects the first row to be current, which
 * find arranges with moveToFirst. Only updateField, get(String) and delete(String) are
 * synchronized on the storage instance.
 */
package com.meldelix.words2.base.localstorage;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseModelStorage<T extends IModelObject> implements IModelObjectStorage<T>{

    private static final String LOG_TAG = "DatabaseModelStorage";
    protected final DatabaseManager mDatabaseManager;
    private final String mDatabaseHandle;


    protected DatabaseModelStorage(DatabaseManager databaseManager, String databaseHandle) {
        mDatabaseManager = databaseManager;
        mDatabaseHandle = databaseHandle;
    }

    /**
     * The existence check and the write are separate statements, so concurrent saves of the same
     * server id need outside synchronization. Either branch keys on modelObject.serverId().
     */
    public void save(@NonNull final T modelObject) {
        if (doesModelObjectExist(modelObject.serverId())) {
            doUpdate(modelObject);
        } else {
            create(modelObject);
        }
    }

    /**
     * Checks whether a particular object exists in the database. This method is only thread-safe if the client has
     * synchronized access to the critical section somehow.
     */
    protected boolean doesModelObjectExist(long serverKey) {
        // Selects only the key column where it equals the key and counts the rows; the cursor is
        // closed in finally even if the count throws.
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(serverKey));
            int objectCountWithThisId = cursor.getCount();
            return (objectCountWithThisId > 0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks whether a particular object exists in the database. This method is only thread-safe if the client has
     * synchronized access to the critical section somehow.
     */
    protected boolean doesModelObjectExist(@NonNull String serverKey) {
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), serverKey);
            int objectCountWithThisId = cursor.getCount();
            return (objectCountWithThisId > 0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks whether there is a single object in the database with the given key.
     */
    protected boolean doesUniqueModelObjectExist(long serverKey) {
        // Exactly one row is required, so both zero rows and duplicates (two or more) give false.
        // updateField relies on this and refuses to write when the id is duplicated.
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(serverKey));
            int objectCountWithThisId = cursor.getCount();
            return (objectCountWithThisId == 1);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks whether there is a single object in the database with the given key. This method is only thread-safe if
     * the client has synchronized access to the critical section somehow.
     */
    protected boolean doesUniqueModelObjectExist(String serverKey) {
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), serverKey);
            int objectCountWithThisId = cursor.getCount();
            return (objectCountWithThisId == 1);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected void doUpdate(@NonNull T modelObject) {
        Map<String, String> values = getModelObjectValues(modelObject);
        doUpdate(values, modelObject.serverId());
    }

    protected void doUpdate(@NonNull T modelObject, @NonNull String serverId) {
        Map<String, String> values = getModelObjectValues(modelObject);
        doUpdate(values, serverId);
    }

    /**
     * Each ContentValues entry is converted with getAsString, so numbers become their text form
     * and nulls stay null. Every value is then bound to the UPDATE as a string.
     */
    private Map<String, String> getModelObjectValues(@NonNull T modelObject) {
        ContentValues contentValues = getContentValues(modelObject);
        Map<String, String> values = new HashMap<>();
        for (String key : contentValues.keySet()) {
            values.put(key, contentValues.getAsString(key));
        }
        return values;
    }

    /**
     * Builds a parameterized UPDATE. For example, {name=a, score=5} with id 42 gives "UPDATE t SET
     * name = ?,score = ? WHERE key = ? " with args [a, 5, 42]. Keys and args are appended in the
     * same loop, so they stay aligned whatever order the map iterates in. The extra last slot
     * holds the id. Keys go into the SQL text as-is and must be column names. An empty map returns
     * early, since "SET  WHERE" would not parse.
     */
    protected void doUpdate(Map<String, String> values, long  serverId) {
        if (values.size() == 0) return;

        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ");
        sql.append(getTableName());
        sql.append(" SET ");

        int i = 0;
        String[] valuesArray = new String[values.size() + 1];
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(entry.getKey());
            sql.append(" = ?");
            valuesArray[i] = entry.getValue();
            ++i;
        }
        sql.append(" WHERE ")
           .append(getServerKeyColumnName())
           .append(" = ? ");

        valuesArray[valuesArray.length - 1] = String.valueOf(serverId);

        mDatabaseManager.executeSqlStatement(sql.toString(), valuesArray);
    }
    /**
     * The lock on this storage makes the uniqueness check and the update run together against
     * other synchronized methods here. It returns false without writing when the id matches zero
     * or several rows. The value may be null.
     */
    protected synchronized boolean updateField(@NonNull String serverId, @NonNull String key, String value) {
        if (this.doesUniqueModelObjectExist(serverId)) {
            Map<String, String> changedValues = new HashMap<>();
            changedValues.put(key, value);
            this.doUpdate(changedValues, serverId);
            return true;
        } else {
            return false;
        }
    }

    protected synchronized boolean updateField(@NonNull long serverId, @NonNull String key, String value) {
        if (this.doesUniqueModelObjectExist(serverId)) {
            Map<String, String> changedValues = new HashMap<>();
            changedValues.put(key, value);
            this.doUpdate(changedValues, serverId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same construction as the long-keyed overload, with the id bound as given.
     */
    protected void doUpdate(@NonNull Map<String, String> values, @NonNull String serverId) {
        if (values.size() == 0) return;

        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ");
        sql.append(getTableName());
        sql.append(" SET ");

        int i = 0;
        String[] valuesArray = new String[values.size() + 1];
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(entry.getKey());
            sql.append(" = ?");
            valuesArray[i] = entry.getValue();
            ++i;
        }
        sql.append(" WHERE ")
                .append(getServerKeyColumnName())
                .append(" = ? ");

        valuesArray[valuesArray.length - 1] = serverId;

        mDatabaseManager.executeSqlStatement(sql.toString(), valuesArray);
    }
    /**
     * Null passes through as null; otherwise the date is written as ISO 8601 text, which getDate
     * reads back.
     */
    protected String dateToString(Date date) {
        if (date != null) {
            return DateUtils.dateToISO8601(date);
        }
        return null;
    }

    protected String escapeString(String srcString) {
        if (srcString != null) {
            return srcString.replaceAll("[']", "\\'");
        }
        return null;
    }

    /**
     * Splits on "~" and pairs consecutive tokens. For example, "a~1~b~2" gives {a=1, b=2}, while
     * "a~1~b" gives {a=1} because an unpaired trailing token is dropped. A key or value containing
     * "~" shifts the pairing, and null or empty input gives an empty map.
     */
    protected Map<String,String> stringToMap(String srcString) {
        Map<String, String> map;
        if ((srcString == null) || (srcString.length() == 0)) {
            map = new HashMap<>(0);
        } else {
            String[] keysAndValues = srcString.split("~");
            map = new HashMap<>();
            for (int i = 0; i < keysAndValues.length - 1; i += 2) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * Produces the "k~v~k~v" text that stringToMap reads. A null or empty map gives null rather
     * than an empty string, and a null value is appended as the text "null".
     */
    protected String mapToString(Map<String, String> map) {
        String mapStr = null;
        if (map != null && map.size() != 0) {
            StringBuilder builder = new StringBuilder();
            boolean firstRun = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!firstRun) {
                    builder.append('~');
                }
                builder.append(entry.getKey());
                builder.append('~');
                builder.append(entry.getValue());
                firstRun = false;
            }
            mapStr = builder.toString();
        }
        return mapStr;
    }

    /**
     * Helper to check if a column contains a NULL value.
     */
    protected boolean isNull(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(columnIndex);
    }

    /**
     * The literal text "null", as written by mapToString for null values, is treated like SQL NULL
     * and returned as null.
     */
    protected String getString(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        String value = cursor.getString(columnIndex);
        if (value != null && value.equals("null")) {
            return null;
        }
        return value;
    }

    public int getInt(Cursor cursor, String columnName) {

        // On IllegalStateException it reports a diagnostic and returns 0 instead of throwing. The
        // diagnostic holds the index, column count, row count and every row as JSON, with NULL
        // shown as "null". Building it moves the cursor to the first row and walks to the end, so
        // the caller's position is lost. If the cursor has no rows, nothing is reported. A
        // JSONException stops the dump, but whatever was collected is still reported.
        int columnIndex = cursor.getColumnIndex(columnName);
        try {
            return cursor.getInt(columnIndex);
        }catch (IllegalStateException illegalStateException){
            StringBuilder builder = new StringBuilder();
            if(cursor.moveToFirst()){
                builder.append("Index we tried to access: ")
                        .append(columnIndex)
                        .append(" Column count: ")
                        .append(cursor.getColumnCount())
                        .append(" Number of Rows: ")
                        .append(cursor.getCount());

                JSONObject cursorJson = new JSONObject();

                //Loop through each row to show content of the Cursor as json
                int row = 0;
                try {

                    String[] columnNames;
                    do{
                        //So we can access the cursor column by column.
                        columnNames = cursor.getColumnNames();
                        //Number of columns.
                        int numColumns = columnNames.length;

                        //Json object where the key is the column name and the value is the contents of that column in this row.
                        JSONObject columnJson = new JSONObject();
                        // Walks every column of the current row, keyed by column name.
                        for(int currentRowIndex = 0; currentRowIndex < numColumns; currentRowIndex++){
                            boolean isNull = cursor.isNull(currentRowIndex);
                            columnJson.put(columnNames[currentRowIndex], isNull ? "null" : cursor.getString(currentRowIndex));
                        }
                        //Add rowJson to cursorJson. The key is the row.
                        cursorJson.put("ROW " + row, columnJson);
                        row++;
                    }while(cursor.moveToNext());

                }catch (JSONException e){ }

                //Add json cursor to error message.
                builder.append("Cursor in json: ")
                        .append(cursorJson.toString());

                //Create exception with error message.
                IllegalStateException e = new IllegalStateException(builder.toString());

                //Report the caught exception.
                WFApplication.getInstance().caughtException(e);
            }

            return 0;
        }
    }

    public Date getDate(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        String dateString = cursor.getString(columnIndex);
        return DateUtils.dateFromISO8601(dateString);
    }

    public long getLong(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.getLong(columnIndex);
    }

    double getDouble(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.getDouble(columnIndex);
    }

    public boolean getBoolean(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        // Any non-zero integer reads as true.
        return cursor.getInt(columnIndex) != 0;
    }

    // @TODO: needs more argument checking
    public List<T> loadListFromCursor(final Cursor cursor) {
        // The do-while loads the current row before advancing, so the cursor must already be on
        // its first row and hold at least one row. find calls moveToFirst first and skips this
        // method for an empty result.
        List<T> list = new ArrayList<>(cursor.getCount());
        do {
            T object = loadFromCursor(cursor);
            list.add(object);
        } while(cursor.moveToNext());
        return list;
    }

    protected Cursor getCursor() {
        return mDatabaseManager.getCursor(getTableName(), getColumns());
    }

    /**
     * Java picks this overload for an int argument and the long one for a long, so an int-typed
     * server id would be looked up as a primary key. Widen server ids to long explicitly.
     */
    protected Cursor getCursor(int primaryKey) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), primaryKey);
    }

    protected Cursor getCursor(String serverId) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), serverId);
    }

    protected Cursor getCursor(long serverId) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), String.valueOf(serverId));
    }

    protected Cursor getCursor(Set<Long> ids) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), new ArrayList<>(ids));
    }

    /**
     * Subclass hooks; getContentValues feeds both inserts and updates, and loadFromCursor must
     * read only the current row.
     */
    public abstract String getTableName();
    public abstract String[] getColumns();
    protected abstract ContentValues getContentValues(T object);
    protected abstract T loadFromCursor(Cursor cursor);
    protected abstract String getServerKeyColumnName();

    /**
     * No-op defaults; subclasses override them when they need open or upgrade work.
     */
    @Override
    public void onDatabaseOpen() {}

    @Override
    public void upgradeTable(final int oldVersion, final int newVersion) {}

    @Override
    public void create(final T object) {
        // The row id returned by the insert is stored on the object as its primary key.
        ContentValues contentValues = getContentValues(object);
        object.setPrimaryKey(mDatabaseManager.insert(getTableName(), contentValues));
    }

    @Override
    public int getPrimaryKey(long serverId) {
        return mDatabaseManager.getPrimaryKey(getTableName(), getServerKeyColumnName(), serverId);
    }

    @Override
    public T get(int primaryKey) throws ModelObjectNotFoundException {
        // Only the first matching row is loaded. A missing row throws ModelObjectNotFoundException
        // after the finally block has closed the cursor.
        Cursor cursor = getCursor(primaryKey);
        T object;
        try {
            if (cursor.moveToFirst()) {
                object = loadFromCursor(cursor);
            } else {
                throw new ModelObjectNotFoundException(primaryKey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return object;
    }

    public synchronized T get(@NonNull String serverId) throws ModelObjectNotFoundException {
        Cursor cursor = getCursor(serverId);
        T object;
        try {
            if (cursor.moveToFirst()) {
                object = loadFromCursor(cursor);
            } else {
                throw new ModelObjectNotFoundException(serverId);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return object;
    }

    @Override
    public T get(long serverId) throws ModelObjectNotFoundException {
        // Server-id lookup; as with getCursor, an int argument would select get(int) instead.
        Cursor cursor = getCursor(serverId);
        T object;
        if (cursor.moveToFirst()) {
            object = loadFromCursor(cursor);
        } else {
            cursor.close();
            throw new ModelObjectNotFoundException(serverId);
        }
        cursor.close();
        return object;
    }

    @Override
    public List<T> find(Set<Long> serverIds) {
        // Returns a fresh empty list when no row matches. Rows come back in the order the query
        // returns them.
        Cursor cursor = getCursor(serverIds);
        try {
            if (cursor.moveToFirst()) {
                return loadListFromCursor(cursor);
            } else {
                return new ArrayList<>();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public List<T> find() {
        Cursor cursor = getCursor();
        try {
            if (cursor.moveToFirst()) {
                return loadListFromCursor(cursor);
            } else {
                return new ArrayList<T>();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void delete(int primaryKey) {
        // The int overload deletes by primary key, while delete(long) below deletes by the
        // server-key column.
        mDatabaseManager.remove(getTableName(), primaryKey);
    }

    @Override
    public void delete(long serverKey) {
        mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), serverKey);
    }

    public synchronized boolean delete(@NonNull String serverKey) {
        // Returns whatever DatabaseManager.remove reports for the server-key match.
        return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), serverKey);
    }

    @Override
    public void delete(long[] serverKeys) {
        // Removes every row whose server key is in the array in one manager call.
        mDatabaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverKeys);
    }

    @Override
    public void deleteAll() {
        mDatabaseManager.removeAll(getTableName());
    }

    @Override
    public void printAll() {
        List<T> allItems = find();
        for (T item : allItems) {
        }
    }

    @Override
    public void dropTable() {
        mDatabaseManager.dropTable(getTableName());
    }
}
