/*
 * Implements IDatabaseStats with empty method bodies, so a DatabaseManager given this object
 * performs its debug-mode stats calls to no effect. It holds no state, all of its methods are
 * final, and it is built through its @Inject constructor under @Singleton scope.
 */
package com.meldelix.words2.common.utils;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DatabaseStatsNoOp implements IDatabaseStats {

    @Inject
    public DatabaseStatsNoOp() {    }

    @Override
	public final void onRowInserted(String pTable, ContentValues pContentValues, StackTraceElement[] pStackTrace) {
	}

    @Override
	public final void onRowUpdated(String pTable, String pKey, ContentValues pContentValues, StackTraceElement[] pStackTrace) {
	}

    @Override
	public final void onSQLStatementExecuted(@Nullable String pStatement, String pTransactionType, @Nullable String[] pValues, StackTraceElement[] pStackTrace) {
	}

    @Override
    public final void onSQLStatementExecuted(String pStatement, @Nullable String[] pValues, StackTraceElement[] pStackTrace) {
    }

	@Override
	public final void onCursorCreated(String pTable, String pQuery, StackTraceElement[] pStackTrace) {
	}

    @Override
    public final void printStats() {
    }
}
