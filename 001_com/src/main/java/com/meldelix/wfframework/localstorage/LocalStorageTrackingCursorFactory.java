/*
 * SQLite cursor factory. For every cursor a database opened with it creates, it first reports the
 * query details and the creating thread's stack to the storage's cursor tracker, and then returns
 * a standard cursor.
 */
package com.meldelix.wfframework.localstorage;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

// Reports every created cursor to the storage's cursor tracker
final class LocalStorageTrackingCursorFactory
implements SQLiteDatabase.CursorFactory {
    final LocalStorage localStorage;

    LocalStorageTrackingCursorFactory(LocalStorage localStorage) {
        this.localStorage = localStorage;
    }

    @Override
    @SuppressLint(value={"NewApi"})
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Captures the creating thread's stack trace so the tracker can point at where a cursor
        // was opened.
        this.localStorage.cursorTracker.onCursorCreated(masterQuery, editTable, query, Thread.currentThread().getStackTrace());
        // The returned cursor is a plain SQLiteCursor, so only creation is reported from this
        // class and closing is not.
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
