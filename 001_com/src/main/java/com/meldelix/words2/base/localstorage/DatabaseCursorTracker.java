/*
 * Logs database cursor creation and flags the same SQL text being queried more than once on one
 * thread within a short window. onCursorCreated is the only entry point; it tests the bit flags
 * fixed at construction, logs cursors made on the UI thread or all cursors, and, when repetition
 * detection is on, keeps per-thread state keyed by thread id. That state holds recent query
 * records in creation order plus an index of them by SQL string, and both are kept in step on
 * every insert and eviction. The "UI thread" is whichever thread constructs the tracker.
 */
package com.meldelix.words2.base.localstorage;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseCursorTracker {
    private static final String TAG = "DatabaseCursorTracker";

    // Flags used to control cursor tracking and reporting
    public static final int REPORT_CURSORS_CREATED_ON_MAIN_THREAD = 1;
    /**
     * Flags are bits and can be OR-ed together; this one only has an effect when
     * REPORT_CURSORS_CREATED_ON_MAIN_THREAD is also set, because stack traces are appended only
     * inside that branch.
     */
    public static final int PRINT_STACK_TRACE_OF_CURSORS_CREATED_ON_MAIN_THREAD = 1 << 1;
    public static final int REPORT_ALL_CURSORS = 1 << 2;
    public static final int DETECT_REPETITIVE_QUERIES = 1 << 3;

    /**
     * Taken from the constructing thread, so UI-thread reports are only meaningful if the tracker
     * is created on the main thread.
     */
    private final long uiThreadId;
    private final int trackingFlags;
    /**
     * One ThreadQueryState per thread id; entries are added on a thread's first tracked query and
     * are not removed here.
     */
    private final LongSparseArray<ThreadQueryState> threadStates = new LongSparseArray<>();


    public DatabaseCursorTracker(int flags) {
        trackingFlags = flags;
        uiThreadId = Thread.currentThread().getId();
    }

    public void onCursorCreated(SQLiteCursorDriver driver, String callerNameString, SQLiteQuery query,
                                StackTraceElement[] stackTraceElements) {
        long id = Thread.currentThread().getId();
        boolean uiThread = (id == uiThreadId);

        // Because of the else-if, a UI-thread cursor with this flag set is logged once at error
        // level and not again at debug level. With flags 1|4, a UI-thread cursor gives Log.e and a
        // background cursor gives Log.d.
        if (((trackingFlags & REPORT_CURSORS_CREATED_ON_MAIN_THREAD) == REPORT_CURSORS_CREATED_ON_MAIN_THREAD) && uiThread) {
            synchronized (this) {
                StringBuilder sb = new StringBuilder()
                    .append("newCursor in UI thread on ")
                    .append(callerNameString)
                    .append(", ")
                    .append(query.toString());

                if ((trackingFlags & PRINT_STACK_TRACE_OF_CURSORS_CREATED_ON_MAIN_THREAD) == PRINT_STACK_TRACE_OF_CURSORS_CREATED_ON_MAIN_THREAD) {
                    for (StackTraceElement e : stackTraceElements) {
                        sb.append("\n    at ").append(e);
                    }
                }
                Log.e(TAG, sb.toString());
            }
        } else if ((trackingFlags & REPORT_ALL_CURSORS) == REPORT_ALL_CURSORS) {
            Log.d(TAG, new StringBuilder()
                .append("newCursor on ")
                .append(callerNameString)
                .append(", ")
                .append(query.toString())
                .toString());
        }

        // Runs independently of the logging flags above, so repetition can be detected even with
        // no per-cursor logging.
        if ((trackingFlags & DETECT_REPETITIVE_QUERIES) == DETECT_REPETITIVE_QUERIES) {
            // prepare thread state

            ThreadQueryState threadState;
            // The lock only guards the map lookup and insert; the returned state is then used
            // without a lock, since only the thread with this id ever fetches it.
            synchronized (threadStates) {
                threadState = threadStates.get(id);
                if (threadState == null) {
                    threadState = new ThreadQueryState();
                    threadStates.put(id, threadState);
                }
            }

            // clean-up recent queries

            long now = SystemClock.uptimeMillis();
            long cpuNow = SystemClock.currentThreadTimeMillis();
            long THRESHOLD = 100; // 100ms
            // Evicts from the oldest end while the idle time since a record exceeds 100 ms.
            // Example: a record at uptime 1000 and CPU 400, checked at uptime 1250 and CPU 500,
            // gives 250 - 100 = 150 > 100, so it is dropped. A thread that stayed busy keeps its
            // records because delta stays small. The loop stops at the first record kept.
            while (!threadState.recentQueries.isEmpty()) {
                QueryRecord old = threadState.recentQueries.get(0);
                long msSinceOld = now - old.uptimeMillis;
                long cpuMsSinceOld = cpuNow - old.cpuTimeMillis;
                long delta = msSinceOld - cpuMsSinceOld; // assume time spent by the app is cpuMsSinceOld, so time spent by other stuff is thr delta

                // The difference between uptime and thread CPU time approximates how long this thread was idle
                if (delta > THRESHOLD) {
                    threadState.recentQueries.remove(0);
                    List<QueryRecord> sameQueries = threadState.queriesBySql.get(old.sql);
                    // QueryRecord does not override equals, so this removes exactly this record by
                    // identity. The list stays in the map even when it becomes empty.
                    sameQueries.remove(old);
                } else {
                    break; // threadState.recentQueries.get(0): too recent
                }
            }

            // add new query to records
            QueryRecord query_stats = new QueryRecord();
            query_stats.stackTrace = stackTraceElements;
            query_stats.callerName = callerNameString;
            query_stats.sql = query.toString();
            query_stats.cpuTimeMillis = cpuNow;
            query_stats.uptimeMillis = now;
            threadState.recentQueries.add(query_stats);
            List<QueryRecord> sameQueries = threadState.queriesBySql.get(query_stats.sql);
            if (sameQueries == null) {
                sameQueries = new ArrayList<>();
                threadState.queriesBySql.put(query_stats.sql, sameQueries);
            }
            sameQueries.add(query_stats);

            // report every instance of the repeated query
            if (sameQueries.size() > 1) {
                synchronized (this) {
                    for(QueryRecord sameQuery: sameQueries) {
                        logRepetitiveQuery(sameQuery);
                    }
                }
            }
        }
    }

    /**
     * Sets reported after printing, so later calls for the same record return early.
     */
    private static void logRepetitiveQuery(final QueryRecord query) {

        if (query.reported) {
            return;
        }

        Log.e(TAG, "Repetitive query detected (within 100ms CPU-idle time window)");
        Log.e(TAG, "on " + query.callerName + ", " + query.sql);
        Log.e(TAG, "Stacktrace:");
        for (StackTraceElement e : query.stackTrace) {
            Log.e(TAG, "    at " + e);
        }

        query.reported = true;
    }

    /**
     * Time fields hold uptime and this thread's CPU time at creation, which the eviction loop
     * compares.
     */
    static final class QueryRecord {
        long uptimeMillis;
        boolean reported = false;
        long cpuTimeMillis;
        String sql;
        String callerName;
        StackTraceElement[] stackTrace;
    }

    /**
     * recentQueries is ordered oldest first; queriesBySql holds the same record objects grouped by
     * SQL text.
     */
    final static class ThreadQueryState {
        List<QueryRecord> recentQueries = new ArrayList<>();
        Map<String, List<QueryRecord>> queriesBySql = new HashMap<>();
    }
}
