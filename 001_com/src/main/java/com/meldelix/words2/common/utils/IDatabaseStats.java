package com.meldelix.words2.common.utils;

import android.content.ContentValues;

import androidx.annotation.Nullable;

/**
 * Told of every database write, statement and query, with the stack that made it, so a debug
 * build can count and print them.
 */
public interface IDatabaseStats {

    /**
     * pStackTrace is the stack of the caller that made the write.
     */
    void onRowInserted(String pTable, ContentValues pContentValues, StackTraceElement[] pStackTrace);

    void onRowUpdated(String pTable, String pKey, ContentValues pContentValues, StackTraceElement[] pStackTrace);

    /**
     * Only pStatement and pValues may be null. This overload also carries the transaction type.
     */
    void onSQLStatementExecuted(@Nullable String pStatement, String pTransactionType, @Nullable String[] pValues, StackTraceElement[] pStackTrace);

    void onSQLStatementExecuted(String pStatement, @Nullable String[] pValues, StackTraceElement[] pStackTrace);

    void onCursorCreated(String pTable, String pQuery, StackTraceElement[] pStackTrace);

    void printStats();
}
