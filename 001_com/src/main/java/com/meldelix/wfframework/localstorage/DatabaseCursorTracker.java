package com.meldelix.wfframework.localstorage;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.util.Log;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches cursor creation per thread and flags the same query text repeated within a short
 * idle-time window.
 */
public class DatabaseCursorTracker {
    private static final String logTag = DatabaseCursorTracker.class.getSimpleName();
    private final long uiThreadId;
    private final int flags;
    private final LongSparseArray<ThreadQueryLog> threadQueries = new LongSparseArray<ThreadQueryLog>();

    /**
     * Create a database cursor tracker.
     *
     * The settings are defined as bit flags:
     * <ul>
     *     <li>1 - newCursor logging on UI thread</li>
     *     <li>2 - ... including the stack trace</li>
     *     <li>4 - newCursor logging otherwise</li>
     *     <li>8 - enable repetitive query reporting (within 100ms CPU-idle time)</li>
     * </ul>
     *
     * @param flags logging verbosity flags
     */
    public DatabaseCursorTracker(int flags) {
        this.flags = flags;
        // The constructing thread is taken as the UI thread, so this must be created on the main
        // thread.
        uiThreadId = Thread.currentThread().getId();
    }

    /**
     * Track a cursor creation.
     *
     * @param sqLiteCursorDriver The driver
     * @param source (optional), provide name of the caller using this string
     * @param sqLiteQuery The SQL query
     * @param stackTrace Stack trace of the caller
     */
    public void onCursorCreated(SQLiteCursorDriver sqLiteCursorDriver, String source, SQLiteQuery sqLiteQuery, StackTraceElement[] stackTrace) {
        long threadId = Thread.currentThread().getId();

        // Flag 1 applies only on the UI thread; on other threads flag 4 decides instead.
        if ((flags & 1) == 1 && threadId == uiThreadId) {
            synchronized (this) {
                StringBuilder sb = new StringBuilder();
                sb.append("newCursor in UI thread");
                sb.append(" on ").append(source).append(", ").append(sqLiteQuery.toString());
                if ((flags & 2) == 2) {
                    for (StackTraceElement line: stackTrace) {
                        sb.append("\n    at ").append(line);
                    }
                }
                Log.i(logTag, sb.toString());
            }
        } else if ((flags & 4) == 4) {
            StringBuilder nonUi = new StringBuilder();
            nonUi.append("newCursor on ");
            nonUi.append(source).append(", ");
            nonUi.append(sqLiteQuery.toString());
            Log.i(logTag, nonUi.toString());
        }

        if ((flags & 8) == 8) {
            ThreadQueryLog threadLog;
            // The per-thread lookup is locked because cursors may open on several threads at once;
            // the log itself is only touched by its own thread.
            synchronized (threadQueries) {
                threadLog = threadQueries.get(threadId);
                if (threadLog == null) {
                    threadLog = new ThreadQueryLog();
                    threadQueries.put(threadId, threadLog);
                }
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            long cpuTimeMillis = SystemClock.currentThreadTimeMillis();

            // Remove all events that are out of the time window (100ms CPU-idle)
            while (!threadLog.events.isEmpty()) {
                QueryEvent event = threadLog.events.get(0);
                // Idle time is wall time minus this thread's CPU time. For example, 150 ms uptime
                // and 30 ms CPU since the event gives 120 ms idle, which is past the window.
                long idleTime = (uptimeMillis - event.uptimeMillis) - (cpuTimeMillis - event.cpuTimeMillis);
                if (idleTime > 100) {
                    // Events are in arrival order, so pruning stops at the first one still inside
                    // the window.
                    threadLog.events.remove(0);
                    List<QueryEvent> eventsByQuery = threadLog.eventsByQuery.get(event.query);
                    // The same event object is removed from both indexes to keep them consistent.
                    eventsByQuery.remove(event);
                } else {
                    break;
                }
            }

            QueryEvent event = new QueryEvent();
            event.stackTrace = stackTrace;
            event.source = source;
            event.query = sqLiteQuery.toString();
            event.cpuTimeMillis = cpuTimeMillis;
            event.uptimeMillis = uptimeMillis;

            threadLog.events.add(event);

            List<QueryEvent> eventsByQuery = threadLog.eventsByQuery.get(event.query);
            if (eventsByQuery == null) {
                eventsByQuery = new ArrayList<QueryEvent>();
                threadLog.eventsByQuery.put(event.query, eventsByQuery);
            }
            eventsByQuery.add(event);

            // Two or more matching queries in the window cause all of them to be reported, earlier
            // ones included.
            if (eventsByQuery.size() > 1) {
                // We have more than one query of the same query. Report all of them
                // (each event is reported only once)
                synchronized (this) {
                    for (QueryEvent repetitiveQuery: eventsByQuery) {
                        reportRepetitiveQuery(repetitiveQuery);
                    }
                }
            }
        }
    }

    private static void reportRepetitiveQuery(QueryEvent query) {
        // The reported flag means an event is logged once even when later repeats trigger
        // reporting again.
        if (!query.reported) {
            Log.e(logTag, "Repetitive query detected (within 100ms CPU-idle time window)");
            Log.e(logTag, "on " + query.source + ", " + query.query);
            Log.e(logTag, "Stacktrace:");
            for (StackTraceElement line : query.stackTrace) {
                Log.e(logTag, "    at " + line);
            }
            query.reported = true;
        }
    }

    /**
     * One cursor creation: the query, where it came from and when (wall and thread CPU time).
     */
    static class QueryEvent {
        StackTraceElement[] stackTrace;
        String source;
        String query;
        long cpuTimeMillis;
        long uptimeMillis;
        boolean reported;
    }

    /**
     * The recent cursor creations of one thread, in arrival order and by query text.
     */
    static class ThreadQueryLog {
        final List<QueryEvent> events = new ArrayList<QueryEvent>();
        final Map<String, List<QueryEvent>> eventsByQuery = new HashMap<String, List<QueryEvent>>();
    }
}
