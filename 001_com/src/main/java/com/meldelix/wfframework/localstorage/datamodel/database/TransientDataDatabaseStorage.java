/*
 * Keeps string key/value pairs in the transientdata table. get looks a key up and throws when none
 * is found, insertOrUpdate builds on it by updating the found row in place or inserting a new one,
 * remove deletes by key, and getAll reads every row. Nothing is cached, so each call goes to the
 * database.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.TransientData;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;

public class TransientDataDatabaseStorage extends DatabaseModelStorage<TransientData> {
    public TransientDataDatabaseStorage(Context context, String applicationId) {
        super(context, applicationId);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseKey);
        // Written as a literal; it must stay equal to getTableName, which every other method uses.
        String tableName = "transientdata";
        databaseManager.createTable(tableName);
        databaseManager.addColumn("key", tableName, DataType.String, true);
        databaseManager.addColumn("value", tableName, DataType.String, false);
    }

    @Override
    protected TransientData loadFromCursor(Cursor cursor) {
        return new TransientData(getIntValue(cursor, "pk"), getStringValue(cursor, "key"), getStringValue(cursor, "value"));
    }

    @Override
    protected ContentValues getContentValues(TransientData model) {
        ContentValues cv = new ContentValues();
        cv.put("key", model.getKey());
        cv.put("value", model.getValue());
        return cv;
    }

    @Override
    protected String getTableName() {
        return "transientdata";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.TRANSIENT_DATA_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return null;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
    }

    @Override
    public TransientData get(String key) {
        StringBuilder builder = new StringBuilder();
        builder.append(getTableName());
        Cursor cursor = null;
        TransientData transientData = null;
        try {
            // If several rows share the key, only the first one the cursor returns is loaded.
            cursor = DatabaseManager.getInstance(this.databaseKey).getCursor(builder.toString(), getColumns(), "key=?", new String[]{key});
            if (cursor.moveToFirst()) {
                transientData = loadFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A missing key and a failed query both end in this exception, so callers cannot tell them
        // apart from it alone.
        if (transientData != null) {
            return transientData;
        }
        throw new IllegalArgumentException("Could not find " + TransientData.class.getSimpleName() + " for pKey: '" + key + "'.");
    }

    public boolean insertOrUpdate(String key, String value) {
        TransientData transientData;
        try {
            transientData = get(key);
        } catch (IllegalArgumentException e) {
            // get() throws when the key is not stored yet
            transientData = null;
        }
        // An existing row is updated by its primary key; the update's outcome is not checked, so
        // this branch returns true in every case.
        if (transientData != null) {
            transientData.setValue(value);
            DatabaseManager.getInstance(this.databaseKey).updateRow(getTableName(), transientData.getPrimaryKey(), getContentValues(transientData));
        } else {
            DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseKey);
            String tableName = getTableName();
            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("value", value);
            // Only a failed insert, signalled by -1, makes the method return false.
            if (databaseManager.insert(tableName, cv) == -1) {
                return false;
            }
        }
        return true;
    }

    public boolean remove(String key) {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ").append(getTableName());
        builder.append(" WHERE key").append(" = ?");
        // Returns whatever executeSqlStatement reports; removing a key that is not stored runs the
        // same statement.
        return DatabaseManager.getInstance(this.databaseKey).executeSqlStatement(builder.toString(), new String[]{key});
    }

    /**
     * Returns null, not an empty list, when the table is empty or the query throws, so callers
     * must check for null before iterating.
     */
    public ArrayList<TransientData> getAll() {
        Cursor cursor = null;
        ArrayList<TransientData> result = null;
        try {
            cursor = queryAll();
            if (cursor.moveToFirst()) {
                // Sized from the row count so the list never has to grow while the loop fills it.
                result = new ArrayList<>(cursor.getCount());
                do {
                    result.add(loadFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
