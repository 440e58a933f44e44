/*
 * Stores model objects of type T as rows of one SQLite table through DatabaseManager. Subclasses
 * supply the table name, the column list, the server key column, and the conversion between a row
 * and an object. Existence checks, field updates, text and server-id lookups, and key deletes all
 * match rows on the server key column, while get(int) and delete(int) go by primary key. save
 * picks an UPDATE when a row with the object's server id already exists and an insert otherwise,
 * and updates are built as parameterized statements by updateFields or doUpdate. The static column
 * helpers read typed values from a cursor that is already positioned on a row.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.IModelObjectStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseModelStorage<T extends ModelObject> implements IModelObjectStorage<T> {
    private static final String logTag = DatabaseModelStorage.class.getSimpleName();

    /**
     * Protected so that subclasses can make their own schema calls, such as adding columns,
     * through the same manager.
     */
    protected final DatabaseManager databaseManager;
    private final String tableName;

    protected DatabaseModelStorage(DatabaseManager databaseManager, String tableName) {
        this.databaseManager = databaseManager;
        this.tableName = tableName;
    }

    @Override
    public void onDatabaseOpen() {
    }

    /**
     * A full update rewrites every column from getContentValues and matches the row by server id,
     * while the insert path through create also stores the new primary key on the object.
     */
    public void save(@NonNull T modelObject) {
        if (doesModelObjectExist(modelObject.serverId())) {
            doUpdate(modelObject);
        }
        else {
            this.create(modelObject);
        }
    }

    /**
     * True when at least one row's server key equals the id as text, so duplicates still count as
     * existing; only the key column is fetched because only the row count matters.
     */
    protected boolean doesModelObjectExist(long serverId) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(serverId));
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Text-key form of the same check, for tables whose server key column holds strings.
     */
    protected boolean doesModelObjectExist(@NonNull String key) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), key);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Needs exactly one matching row: both zero and duplicate rows give false, so callers that
     * depend on it refuse to update an ambiguous key.
     */
    protected boolean doesUniqueModelObjectExist(long primaryKey) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(getTableName(),
                    new String[]{ getServerKeyColumnName() }, getServerKeyColumnName(), String.valueOf(primaryKey));
            return cursor.getCount() == 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected boolean doesUniqueModelObjectExist(String primaryKey) {
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(getTableName(),
                    new String[]{ getServerKeyColumnName() }, getServerKeyColumnName(), primaryKey);
            return cursor.getCount() == 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies every content value into a string map, so numbers are bound as their text form, then
     * updates the row that matches the object's server id.
     */
    protected void doUpdate(@NonNull T modelObject) {
        ContentValues cv = this.getContentValues(modelObject);

        Map<String, String> keyPairs = new HashMap<>();
        for (String key : cv.keySet()) {
            keyPairs.put(key, cv.getAsString(key));
        }
        updateFields(keyPairs, modelObject.serverId());
    }

    /**
     * Updates a set of fields
     */
    final void updateFields(Map<String, String> keyValuePairs, long serverId) {
        // With no pairs the SET clause would be empty, so the method returns without touching the
        // database.
        if (keyValuePairs.size() == 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ")
                .append(getTableName())
                .append(" SET ");
        // One slot for each column value, plus a last slot for the WHERE argument.
        String[] values = new String[keyValuePairs.size() + 1];
        int counter = 0;
        // The placeholder and its value are written in the same pass, so bound values stay aligned
        // with columns even though HashMap order is unspecified; for example {count=5, expiry=E}
        // with id 7 gives "UPDATE t SET count = ?,expiry = ? WHERE key = ? " bound to [5, E, 7].
        for (Map.Entry<String, String> entry : keyValuePairs.entrySet()) {
            if (counter > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey())
                    .append(" = ?");
            values[counter] = entry.getValue();
            counter++;
        }
        builder.append(" WHERE ")
                .append(getServerKeyColumnName())
                .append(" = ? ");
        values[values.length - 1] = String.valueOf(serverId);

        databaseManager.executeSqlStatement(builder.toString(), values);
    }

    /**
     * Called to update a specific field on a stored model object
     * Entity Id is required
     */
    final synchronized boolean updateFieldByKey(@NonNull String entityId, @NonNull String fieldName, String value) {
        boolean bRet = false;
        // Writes only when exactly one row has this key and returns false otherwise, duplicates
        // included, so the caller can tell that nothing changed.
        if (this.doesUniqueModelObjectExist(entityId)) {
            // Build out the key value map
            Map<String, String> keyValue = new HashMap<>();
            keyValue.put(fieldName, value);

            doUpdate(keyValue, entityId);
            bRet = true;
        }
        return bRet;
    }

    /**
     * Called to update a specific field on a stored model object
     */
    final synchronized boolean updateFieldByServerId(@NonNull long serverId, @NonNull String fieldName, String value) {
        boolean bRet = false;
        // Same rule as updateFieldByKey, but it matches on the numeric server id and builds the
        // statement through updateFields.
        if (this.doesUniqueModelObjectExist(serverId)) {
            // Build out the key value map
            Map<String, String> keyValue = new HashMap<>();
            keyValue.put(fieldName, value);

            // Call the updateFields method
            updateFields(keyValue, serverId);
            bRet = true;
        }
        return bRet;
    }

    /**
     * Builds the same statement as updateFields, but binds a text key in the WHERE slot, for
     * tables whose server key is a string.
     */
    void doUpdate(@NonNull Map<String, String> modelObject, @NonNull String id) {
        if(modelObject.size()==0)
            return;

        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ")
                .append(getTableName())
                .append(" SET ");
        String[] values = new String[modelObject.size() + 1];
        int counter = 0;
        for (Map.Entry<String, String> entry : modelObject.entrySet()) {
            if (counter > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey())
                    .append(" = ?");
            values[counter] = entry.getValue();
            counter++;
        }
        builder.append(" WHERE ")
                .append(getServerKeyColumnName())
                .append(" = ? ");
        values[values.length - 1] = id;

        databaseManager.executeSqlStatement(builder.toString(), values);
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
    }

    protected abstract String getTableName();

    protected abstract String[] getColumns();

    /**
     * Called with the cursor on a row; loadList advances the cursor itself after each call, so an
     * implementation that moved it would cause rows to be skipped.
     */
    protected abstract T loadFromCursor(Cursor cursor);

    protected abstract ContentValues getContentValues(T modelObject);

    /**
     * The column that every existence check, field update, text and server-id lookup, and key
     * delete in this class matches on.
     */
    protected abstract String getServerKeyColumnName();

    static String escapeQuotes(String string) {
        if (string != null) {
            string = string.replaceAll("[']", "\\'");
        }
        return string;
    }

    /**
     * Splits text such as "k1~v1~k2~v2" on '~' into pairs; a trailing key with no value is
     * dropped, and null or empty input gives an empty map.
     */
    static Map<String, String> parseKeyValueString(String keyValueData) {
        Map<String, String> keyValueMap;
        if (keyValueData == null || keyValueData.length() == 0) {
            keyValueMap = new HashMap<>(0);
        } else {
            String[] keyValues = keyValueData.split("~");
            keyValueMap = new HashMap<>();
            for (int i = 0; i < keyValues.length - 1; i += 2) {
                keyValueMap.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return keyValueMap;
    }

    /**
     * Writes the pairs as key~value joined by '~', so {a=1, b=2} becomes "a~1~b~2" in map
     * iteration order; a null or empty map gives null, not an empty string.
     */
    static String serializeKeyValues(Map<String, String> keyValues) {
        String data = null;
        if (keyValues != null && keyValues.size() != 0) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (Map.Entry<String, String> entry : keyValues.entrySet()) {
                if (first == false) {
                    builder.append('~');
                }
                builder.append(entry.getKey()).append('~');
                builder.append(entry.getValue());
                first = false;
            }
            data = builder.toString();
        }
        return data;
    }

    /**
     * The literal text "null" is returned as Java null, the same as an SQL NULL.
     */
    static String getStringColumn(Cursor c, String columnName) {
        String val = c.getString(c.getColumnIndex(columnName));
        if (val != null && val.equals("null")) return null;
        return val;
    }

    /**
     * If getInt throws IllegalStateException, this returns 0; when the cursor has rows, it also
     * reports a non-fatal error whose message gives the index, the column and row counts, and
     * every row as JSON.
     */
    static int getIntColumn(Cursor c, String columnName) {
        int val = 0;
        int colIndex = c.getColumnIndex(columnName);
        try {
            val = c.getInt(colIndex);
        } catch (IllegalStateException e) {
            StringBuilder msg = new StringBuilder();
            // The dump walks the cursor from its first row to past its last, so after a failure
            // the caller's cursor position is not kept.
            if (c.moveToFirst()) {
                msg.append("Index we tried to access: " + colIndex + " Column count: " + c.getColumnCount() + " Number of Rows: " + c.getCount());
                JSONObject rows = new JSONObject();
                int counter = 0;
                try {
                    do {
                        String[] columnNames = c.getColumnNames();
                        int colCount = columnNames.length;
                        JSONObject columnValues = new JSONObject();

                        for (int i = 0; i < colCount; i++) {
                            // SQL NULL is written as the text "null" so that it appears in the
                            // JSON dump.
                            columnValues.put(columnNames[i], c.isNull(i) ? "null" : c.getString(i));
                        }
                        rows.put("ROW " + (counter++), columnValues);
                    } while (c.moveToNext());
                } catch (JSONException exception) {
                    // don't care.
                }

                msg.append("Cursor in json: " + rows.toString());

                IllegalStateException eMsg = new IllegalStateException(msg.toString());
                // Report a non-fatal exception with the cursor contents.
                WFApplication.getInstance().caughtException(eMsg);
            }
        }
        return val;
    }

    /**
     * The column holds ISO 8601 text, which DateUtils parses into a Date.
     */
    static Date getDateColumn(Cursor c, String columnName) {
        return DateUtils.dateFromISO8601(c.getString(c.getColumnIndex(columnName)));
    }

    static long getLongColumn(Cursor c, String columnName) {
        return c.getLong(c.getColumnIndex(columnName));
    }

    /**
     * Any nonzero integer reads as true.
     */
    static boolean getBooleanColumn(Cursor c, String columnName) {
        return c.getInt(c.getColumnIndex(columnName)) != 0;
    }

    /**
     * Precondition: the cursor must already be on its first row, which every caller checks with
     * moveToFirst; the do-while then loads that row and each one after it into a list sized to the
     * row count.
     */
    final List<T> loadList(Cursor c) {
        List<T> rslt = new ArrayList<>(c.getCount());
        do {
            rslt.add(loadFromCursor(c));
        } while (c.moveToNext());
        return rslt;
    }

    /**
     * Selects all declared columns for rows whose server key equals the given text.
     */
    Cursor getCursor(String serverId) {
        return databaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), serverId);
    }

    final Cursor getCursorByServerId(long serverId) {
        return databaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), String.valueOf(serverId));
    }

    @Override
    public void create(T modelObject) {
        final ContentValues cv = this.getContentValues(modelObject);
        // The value returned by insert becomes the object's primary key.
        modelObject.setPrimaryKey(databaseManager.insert(getTableName(), cv));
    }

    @Override
    public int getPrimaryKey(long serverId) {
        return databaseManager.getPrimaryKey(getTableName(), getServerKeyColumnName(), serverId);
    }

    /**
     * Uses the DatabaseManager overload that takes an int primary key; it throws when no row
     * matches, and the finally block closes the cursor on both paths.
     */
    @Override
    public T get(int primaryKey) throws ModelObjectNotFoundException {
        Cursor c = null;
        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), primaryKey);
            if (c.moveToFirst()) {
                return loadFromCursor(c);
            }
            throw new ModelObjectNotFoundException(primaryKey);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Synchronized lookup by text server key; if several rows match, the first row the cursor
     * returns is loaded.
     */
    public synchronized T get(@NonNull String id) throws ModelObjectNotFoundException {
        Cursor c = null;
        try {
            c = getCursor(id);
            if (c.moveToFirst()) {
                return loadFromCursor(c);
            }
            throw new ModelObjectNotFoundException(id);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Closes the cursor on both branches, before it returns or throws.
     */
    @Override
    public T get(long serverId) throws ModelObjectNotFoundException {
        T rslt = null;
        Cursor c = getCursorByServerId(serverId);
        if (c.moveToFirst()) {
            rslt = loadFromCursor(c);
            c.close();
        } else {
            c.close();
            throw new ModelObjectNotFoundException(serverId);
        }
        return rslt;
    }

    /**
     * Fetches every row whose server key is in the set with one query; an empty result gives a new
     * empty list, so loadList is never called on an empty cursor.
     */
    @Override
    public List<T> find(Set<Long> serverIds) {
        Cursor c = databaseManager.getCursor(getTableName(), getColumns(), getServerKeyColumnName(), new ArrayList<>(serverIds));
        try {
            if(c.moveToFirst()) {
                return loadList(c);
            }
            return new ArrayList<>();
        } finally {
            if ( c != null ) {
                c.close();
            }
        }
    }

    /**
     * Same as the set form but with no filter, so every row of the table is loaded.
     */
    @Override
    public List<T> find() {
        Cursor c = databaseManager.getCursor(getTableName(), getColumns());
        try {
            if(c.moveToFirst()) {
                return loadList(c);
            }
            return new ArrayList<>();
        } finally {
            if ( c != null ) {
                c.close();
            }
        }
    }

    @Override
    public void delete(int primaryKey) {
        databaseManager.remove(getTableName(), primaryKey);
    }

    @Override
    public void delete(long serverId) {
        databaseManager.remove(getTableName(), getServerKeyColumnName(), serverId);
    }

    /**
     * Unlike the other deletes, this returns DatabaseManager's boolean result.
     */
    public synchronized boolean delete(@NonNull String key) {
        return databaseManager.remove(getTableName(), getServerKeyColumnName(), key);
    }

    @Override
    public void delete(long[] serverIds) {
        databaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverIds);
    }

    @Override
    public void deleteAll() {
        databaseManager.removeAll(getTableName());
    }

    @Override
    public void printAll() {
        List<T> modelObjects = find();
        for (T modelObject : modelObjects) {
            modelObject.toString();
        }
    }

    @Override
    public void dropTable() {
        databaseManager.dropTable(this.getTableName());
    }
}
