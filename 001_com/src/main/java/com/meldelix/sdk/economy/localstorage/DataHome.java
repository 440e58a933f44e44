/*
 * Base for local SQLite storage: once helper is set, openDatabase obtains a writable database, and
 * closeDatabase releases it and the helper. Static helpers look up a table name in sqlite_master,
 * so drop runs only when the table exists and create only when it does not.
 */
package com.meldelix.sdk.economy.localstorage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DataHome {

  /**
   * @brief Database helper.
   */
  protected SQLiteOpenHelper helper = null;

  /**
   * @brief Database.
   */
  protected SQLiteDatabase database = null;

  /**
   * @brief Open database.
   */
  public void openDatabase() {
    // Throws NullPointerException if helper has not been assigned.
    database = helper.getWritableDatabase();
  }

  /**
   * @brief Check if database is open
   */
  public boolean isOpen() {
    return database != null;
  }

  /**
   * @brief Close database.
   */
  public void closeDatabase() {
    if (database != null) {
      database.close();
      // Nulling makes isOpen report false and a repeated close harmless.
      database = null;
    }
    if (helper != null) {
      helper.close();
    }
  }

  /**
   * Deletes a table from the given database.
   */
  public static void dropTable(SQLiteDatabase db, String tableName) {
    final String[] column = { "name" };
    String selection = "type='table' AND name=?";
    Cursor cursor = null;
    try {
      cursor = db.query("sqlite_master", column, selection, new String[] { tableName }, null, null, null);
      if (cursor.getCount() > 0) {
        // Doubling embedded quotes keeps a name like a"b one quoted identifier.
        db.execSQL("DROP TABLE \"" + tableName.replace("\"", "\"\"") + "\"");
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /*
   * Creates a table on the given datbase if not already existing.
   */
  public static void createTable(SQLiteDatabase db, String tableName, String creationSQL) {
    final String[] column = { "name" };
    String selection = "type='table' AND name=?";
    Cursor cursor = null;
    try {
      cursor = db.query("sqlite_master", column, selection, new String[] { tableName }, null, null, null);
      // Only the name is checked; an existing table stays even if creationSQL differs.
      if (cursor.getCount() == 0) {
        db.execSQL(creationSQL);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
