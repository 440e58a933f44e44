package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ad-quality SDK's internal task executor (not in the first commit): post runs a task on the
 * main thread, execute/submit on the SDK's background thread, schedule after a delay there, run/executeSync
 * at once on the caller's thread; cancel drops a task that has not run yet.
 */
public final class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService BACKGROUND = Executors.newSingleThreadScheduledExecutor();
    private static final Map<Runnable, Future<?>> SCHEDULED = new ConcurrentHashMap<>();

    private TaskExecutor() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void execute(Runnable task, long delayMillis) {
        scheduleWithDelay(task, delayMillis);
    }

    public static void executeOn(Runnable task, Executor executor) {
        executor.execute(task);
    }

    public static void submit(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void executeAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void executeInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void schedule(Runnable task) {
        scheduleWithDelay(task, 0L);
    }

    public static void schedule(Runnable task, int delayMillis) {
        scheduleWithDelay(task, delayMillis);
    }

    public static void scheduleWithDelay(final Runnable task, long delayMillis) {
        SCHEDULED.put(task, BACKGROUND.schedule(new Runnable() {
            @Override
            public void run() {
                SCHEDULED.remove(task);
                task.run();
            }
        }, delayMillis, TimeUnit.MILLISECONDS));
    }

    public static void run(Runnable task) {
        task.run();
    }

    public static void executeSync(Runnable task) {
        task.run();
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
        Future<?> future = SCHEDULED.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
