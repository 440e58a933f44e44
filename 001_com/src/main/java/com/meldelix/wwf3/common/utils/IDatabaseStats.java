package com.meldelix.wwf3.common.utils;

import android.content.ContentValues;

import androidx.annotation.Nullable;

/**
 * Told about each database access (cursor, insert, update, raw statement) with the stack that
 * made it, so that the accesses can be counted and printed.
 */
public interface IDatabaseStats {
    void onCursorCreated(String tableName, @Nullable String selection, StackTraceElement[] stackTrace);

    void onRowInserted(String tableName, ContentValues values, StackTraceElement[] stackTrace);

    void onRowUpdated(String tableName, String whereClause, ContentValues values, StackTraceElement[] stackTrace);

    /**
     * This overload also names the table, though tableName may still be null; values may be null
     * in both overloads.
     */
    void onSQLStatementExecuted(@Nullable String tableName, String sql, @Nullable String[] values, StackTraceElement[] stackTrace);

    void onSQLStatementExecuted(String sql, @Nullable String[] values, StackTraceElement[] stackTrace);

    /**
     * Where and how the stats are printed is left to the implementation.
     */
    void printStats();
}
