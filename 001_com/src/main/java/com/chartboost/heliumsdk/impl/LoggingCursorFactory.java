/*
 * SQLite cursor factory that records where each cursor is created, then returns a standard
 * SQLiteCursor.
 */
package com.chartboost.heliumsdk.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.meldelix.words2.base.localstorage.LocalStorage;

import java.util.Objects;

public final class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final LocalStorage storage;

    public LoggingCursorFactory(LocalStorage localStorage) {
        this.storage = localStorage;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        LocalStorage localStorage = this.storage;
        Objects.requireNonNull(localStorage);
        // One stack trace of the calling thread is captured and shared by both trackers, so both
        // see the same call site.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // databaseStats receives the query text only in debug mode, while cursorTracker is called
        // for every cursor and receives the SQLiteQuery object itself.
        if (localStorage.debugMode) {
            localStorage.databaseStats.onCursorCreated(str, sQLiteQuery.toString(), stackTrace);
        }
        localStorage.cursorTracker.onCursorCreated(str, sQLiteQuery, stackTrace);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
