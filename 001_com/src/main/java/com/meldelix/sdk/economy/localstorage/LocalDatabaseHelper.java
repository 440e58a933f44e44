package com.meldelix.sdk.economy.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The economy's local database. Player messages, transaction records, the purchase queue, the
 * distinct transaction ids and the tracking events have their own tables; the account, currency,
 * catalog and goods data are kept as JSON text under a name in the key_value table.
 */
public class LocalDatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "meldelix_economy.db";

    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing databases instead of onCreate.
     * onCreate only runs for a new database.
     */
    static final int DATABASE_VERSION = 1;

    public LocalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PlayerMessageDataHome.createTableStatement());
        // This must run after the player_message table is created, because it changes that table.
        PlayerMessageDataHome.addEconomyDigestColumn(db);
        db.execSQL("CREATE TABLE key_value (name TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE transaction_record (transaction_identifier TEXT PRIMARY KEY, status TEXT, "
                + "checkpoint INTEGER, track INTEGER, real_purchase INTEGER, record TEXT)");
        db.execSQL("CREATE TABLE item_purchase_queue (purchase_transaction_id TEXT PRIMARY KEY, item_code TEXT, "
                + "item_variant TEXT, properties TEXT, event_transaction_id TEXT)");
        db.execSQL("CREATE TABLE distinct_transaction (transaction_identifier TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE tracking_event (pk INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT UNIQUE, event TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The text stored under name in the key_value table, or null.
     */
    static String getValue(SQLiteDatabase db, String name) {
        Cursor cursor = db.query("key_value", new String[] { "value" }, "name = ?", new String[] { name }, null, null, null);
        try {
            // The cursor is closed even if reading fails. The name is the primary key, so at most
            // one row matches.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores text under name in the key_value table, replacing what was there.
     */
    static boolean putValue(SQLiteDatabase db, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // replace deletes and reinserts on a name conflict, so each name keeps one row. -1 means
        // the write failed.
        return db.replace("key_value", null, values) != -1;
    }
}
