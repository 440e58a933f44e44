/*
 * Watches SQLite cursor creation under a bitmask of flags. It can build text for queries run on
 * the constructing thread or on any thread, and it can detect the same query repeated within a
 * short window on one thread. Repetition detection keeps one ThreadQueryLog per thread id, which
 * holds its records in arrival order and indexes them by query text. Old records are pruned from
 * the front before each new one is added.
 */
package com.meldelix.words2.perfstats;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.wwf2.free.QueryRecord;
import com.meldelix.wwf2.free.ThreadQueryLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseCursorTracker {
    /**
     * Each flag is a single bit, so flags can be combined with | and each is tested with its own
     * mask in onCursorCreated.
     */
    public static final int FLAG_PRINT_UI_THREAD_QUERIES = 1;
    public static final int FLAG_PRINT_STACK_TRACE = 2;
    public static final int FLAG_PRINT_ALL_QUERIES = 4;
    public static final int FLAG_DETECT_REPETITIVE_QUERIES = 8;

    private static final String logTag = DatabaseCursorTracker.class.getSimpleName();

    private final int flags;

    /**
     * Id of the thread that built the tracker; onCursorCreated treats queries on this thread as
     * UI-thread queries.
     */
    private final long ownerThreadId;
    /**
     * Shared across threads, so lookups and inserts are guarded by its own monitor; each
     * ThreadQueryLog in it is then used only by the thread whose id is its key.
     */
    private final LongSparseArray<ThreadQueryLog> threadStates = new LongSparseArray<>();

    public DatabaseCursorTracker(int flags) {
        this.flags = flags;
        this.ownerThreadId = Thread.currentThread().getId();
    }

    @SuppressWarnings("UnnecessaryBoxing")
    public void onCursorCreated(SQLiteCursorDriver driver, String sql, SQLiteQuery query, StackTraceElement[] stackTraceElements) {
        Long threadId = Thread.currentThread().getId();
        // The print-all check is an else, so with both print flags set, a query on the owner
        // thread goes only through this branch.
        if ((flags & FLAG_PRINT_UI_THREAD_QUERIES) == FLAG_PRINT_UI_THREAD_QUERIES && threadId.equals(ownerThreadId)) {
            synchronized (this) {
                // Messages are built but not logged
                StringBuilder builder = new StringBuilder();
                builder.append("newCursor in UI thread on ").append(sql).append(", ").append(query.toString());
                if ((flags & FLAG_PRINT_STACK_TRACE) == FLAG_PRINT_STACK_TRACE) {
                    for (StackTraceElement element : stackTraceElements) {
                        String line = "    at " + element;
                    }
                }
            }
        } else if ((flags & FLAG_PRINT_ALL_QUERIES) == FLAG_PRINT_ALL_QUERIES) {
            StringBuilder builder = new StringBuilder();
            builder.append("newCursor on ").append(sql).append(", ").append(query.toString());
        }

        if ((flags & FLAG_DETECT_REPETITIVE_QUERIES) == FLAG_DETECT_REPETITIVE_QUERIES) {
            ThreadQueryLog state;

            synchronized (threadStates) {
                state = threadStates.get(threadId);
                if (state == null) {
                    state = new ThreadQueryLog();
                    threadStates.put(threadId, state);
                }
            }

            // Idle time is the uptime delta minus this thread's CPU-time delta. With the oldest
            // record at uptime 1000 and thread time 200, a call at uptime 1250 and thread time 220
            // gives 250 - 20 = 230 > 100, so the record is pruned; at uptime 1120 and thread time
            // 250 it gives 70, and the loop stops because later records are newer.
            long systemTime = SystemClock.uptimeMillis();
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Remove all queries older than 100ms of CPU-idle time
            while (!state.records.isEmpty()) {
                QueryRecord oldestRecord = state.records.get(0);

                long uptimeDelta = systemTime - oldestRecord.uptimeMillis;
                long threadTimeDelta = threadTime - oldestRecord.threadTimeMillis;
                if (uptimeDelta - threadTimeDelta > 100) {
                    state.records.remove(0);
                    List<QueryRecord> recordList = state.recordsByQuery.get(oldestRecord.query);
                    // An emptied group stays in the map and is reused by the next matching query.
                    recordList.remove(oldestRecord);
                } else {
                    break;
                }
            }
            QueryRecord newRecord = new QueryRecord();
            newRecord.stackTrace = stackTraceElements;
            newRecord.sql = sql;
            newRecord.query = query.toString();
            newRecord.threadTimeMillis = threadTime;
            newRecord.uptimeMillis = systemTime;
            state.records.add(newRecord);

            // Records are grouped by query.toString(), not by the sql string.
            List<QueryRecord> recordList = state.recordsByQuery.get(newRecord.query);
            if (recordList == null) {
                recordList = new ArrayList<>();
                state.recordsByQuery.put(newRecord.query, recordList);
            }
            recordList.add(newRecord);

            // The whole group is reported so the first occurrence gets logged once a second one
            // arrives. With three repeats, the second call logs records one and two, and the third
            // call logs only record three. Holding this lock keeps one report's lines from
            // interleaving with another thread's.
            if (recordList.size() > 1) {
                synchronized (this) {
                    for (QueryRecord queryRecord : recordList) {
                        reportRepetitive(queryRecord);
                    }
                }
            }
        }
    }

    private static void reportRepetitive(QueryRecord queryRecord) {
        if (!queryRecord.reported) {
            Log.e(logTag, "Repetitive query detected (within 100ms CPU-idle time window)");
            Log.e(logTag, "on " + queryRecord.sql + ", " + queryRecord.query);
            Log.e(logTag, "Stacktrace:");
            for (StackTraceElement element : queryRecord.stackTrace) {
                Log.e(logTag, "    at " + element);
            }
            queryRecord.reported = true;
        }
    }
}
