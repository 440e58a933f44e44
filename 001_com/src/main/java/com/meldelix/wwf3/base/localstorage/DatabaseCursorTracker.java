/*
 * Logs cursor creation and flags the same SQL being opened more than once on one thread within a
 * short window of idle time. onCursorCreated is the single entry point, and trackingFlags decides
 * what it does. On the thread that built the tracker it can log the query, with an optional stack
 * trace; otherwise it can write a one-line log. With FLAG_UNOWNED_STATISTICS_STACKTRACE set, it
 * also records the query in that thread's ThreadState. Each ThreadState keeps the same records in
 * two views, arrival order and grouped by SQL text, and both must be pruned together.
 */
package com.meldelix.wwf3.base.localstorage;

import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A utility class to keep track of DB cursor usage and print the stack trace at where the DB
 * is queried. */
public class DatabaseCursorTracker {
	/**
	 * Bit flags combined into trackingFlags; each is tested on its own with a mask, so for example
	 * 1|2|8 = 11 logs owner-thread cursors with stack traces and also tracks repeated queries.
	 */
	public static final int FLAG_OWNED_THREAD = 1;
	public static final int FLAG_OWNED_THREAD_STACKTRACE = 2;
	public static final int FLAG_UNOWNED_STATISTICS = 4;
	public static final int FLAG_UNOWNED_STATISTICS_STACKTRACE = 8;

	/**
	 * Window within which two identical queries count as repeated, measured as uptime elapsed
	 * minus this thread's CPU time elapsed.
	 */
	private static final int REPEATED_QUERY_THRESHOLD_MS = 100;

	private static final String LOG_TAG = "DatabaseCursorTracker";
	/**
	 * Id of the thread that called the constructor; owner-thread logging applies only to cursors
	 * created on this thread.
	 */
	public final long ownerThreadId;

	public final int trackingFlags;

	/**
	 * One ThreadState per thread id, created lazily; lookups and inserts are guarded by locking
	 * this array itself.
	 */
	public final LongSparseArray<ThreadState> threadStates = new LongSparseArray<>();

	public static class QueryRecord {
		public StackTraceElement[] stackTrace;
		public String cursorSource;
		public String sql;
		public long uptimeMillis;
		public long threadTimeMillis;
		/**
		 * Set by logRepeatedQuery so a record that joins several repeat groups is printed only
		 * once.
		 */
		public boolean logged = false;
	}

	public static class ThreadState {
		/**
		 * Records in the order they were created on this thread, oldest first, so pruning can stop
		 * at the first record still inside the window.
		 */
		public List<QueryRecord> recentQueries = new ArrayList<>();
		public Map<String, List<QueryRecord>> queriesBySql = new HashMap<>();
	}

	public DatabaseCursorTracker(int trackingFlags) {
		this.trackingFlags = trackingFlags;
		this.ownerThreadId = Thread.currentThread().getId();
	}

	public void onCursorCreated(String className, SQLiteQuery sqLiteQuery, StackTraceElement[] stackTrace) {
		long threadId = Thread.currentThread().getId();
		// On the owner thread with FLAG_OWNED_THREAD unset, control falls through to the
		// FLAG_UNOWNED_STATISTICS branch instead.
		if ((trackingFlags & FLAG_OWNED_THREAD) == FLAG_OWNED_THREAD && threadId == this.ownerThreadId) {
			synchronized (this) {
				StringBuilder sb = new StringBuilder("newCursor in UI thread on ").append(className).append(", ").append(sqLiteQuery.toString());
				if ((trackingFlags & FLAG_OWNED_THREAD_STACKTRACE) == FLAG_OWNED_THREAD_STACKTRACE) {
					for (StackTraceElement element : stackTrace) {
						sb.append("\n    at ").append(element);
					}
				}
				Log.i(LOG_TAG, sb.toString());
			}
		} else if ((trackingFlags & FLAG_UNOWNED_STATISTICS) == FLAG_UNOWNED_STATISTICS) {
			Log.i(LOG_TAG, "newCursor on " + className + ", " + sqLiteQuery.toString());
		}

		if ((trackingFlags & FLAG_UNOWNED_STATISTICS_STACKTRACE) == FLAG_UNOWNED_STATISTICS_STACKTRACE) {
			ThreadState threadState;
			synchronized (this.threadStates) {
				threadState = this.threadStates.get(threadId);
				if (threadState == null) {
					threadState = new ThreadState();
					this.threadStates.put(threadId, threadState);
				}
			}

			long currentUpTimeMillis = SystemClock.uptimeMillis();
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			// Example: a record at uptime 1000 and thread time 200, checked at uptime 1250 and
			// thread time 230, gives 250 - 30 = 220 ms > 100, so it is dropped and the next oldest
			// is checked.
			while (!threadState.recentQueries.isEmpty()) {
				QueryRecord query = threadState.recentQueries.get(0);
				long queryTimeMs = (currentUpTimeMillis - query.uptimeMillis)
					- (currentThreadTimeMillis - query.threadTimeMillis);
				if (queryTimeMs > REPEATED_QUERY_THRESHOLD_MS) {
					threadState.recentQueries.remove(0);
					// The record must also leave its SQL group, or later queries with the same
					// text would still count it as a repeat; the group exists because every record
					// was added to both views.
					threadState.queriesBySql.get(query.sql).remove(query);
				} else {
					break;
				}
			}

			QueryRecord record = new QueryRecord();
			record.stackTrace = stackTrace;
			record.cursorSource = className;
			record.sql = sqLiteQuery.toString();
			record.threadTimeMillis = currentThreadTimeMillis;
			record.uptimeMillis = currentUpTimeMillis;
			threadState.recentQueries.add(record);

			List<QueryRecord> queries = threadState.queriesBySql.get(record.sql);
			if (queries == null) {
				queries = new ArrayList<>();
				threadState.queriesBySql.put(record.sql, queries);
			}
			queries.add(record);

			// More than one record under the same SQL means an identical query is still inside the
			// window; the whole group is logged, and records printed earlier are skipped.
			if (queries.size() > 1) {
				// We've discovered a potential repeated query;
				synchronized (this) {
					for (QueryRecord repeatedQuery : queries) {
						logRepeatedQuery(repeatedQuery);
					}
				}
			}
		}
	}

	/**
	 * Prints the SQL, its source and the saved stack trace at error level, then marks the record
	 * so later calls return at once.
	 */
	public static void logRepeatedQuery(QueryRecord record) {
		if (record.logged) {
			return;
		}

		Log.e(LOG_TAG, "Repetitive query detected (within " + REPEATED_QUERY_THRESHOLD_MS + "ms CPU-idle time window)");
		Log.e(LOG_TAG, "on " + record.cursorSource + ", " + record.sql);
		Log.e(LOG_TAG, "Stacktrace:");
		for (StackTraceElement element : record.stackTrace) {
			Log.e(LOG_TAG, "    at " + element);
		}

		record.logged = true;
	}
}
