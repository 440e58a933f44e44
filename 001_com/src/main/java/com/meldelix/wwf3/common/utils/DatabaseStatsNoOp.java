/*
 * An IDatabaseStats whose callbacks all do nothing, so a DatabaseManager in debug mode can report
 * inserts, updates and executed statements without effect. The @Inject constructor lets Dagger
 * build it, and @Singleton asks Dagger for one shared instance per component.
 */
package com.meldelix.wwf3.common.utils;
import com.meldelix.words2.common.utils.IDatabaseStats;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DatabaseStatsNoOp implements IDatabaseStats {
    @Inject
    public DatabaseStatsNoOp() {

    }

    @Override
    public void onCursorCreated(String tableName, @Nullable String selection, StackTraceElement[] stackTrace) {

    }

    @Override
    public void onRowInserted(String tableName, ContentValues values, StackTraceElement[] stackTrace) {

    }

    @Override
    public void onRowUpdated(String tableName, String whereClause, ContentValues values, StackTraceElement[] stackTrace) {

    }

    @Override
    public void onSQLStatementExecuted(@Nullable String tableName, String sql, @Nullable String[] values, StackTraceElement[] stackTrace) {

    }

    @Override
    public void onSQLStatementExecuted(String sql, @Nullable String[] values, StackTraceElement[] stackTrace) {

    }

    @Override
    public void printStats() {

    }
}
