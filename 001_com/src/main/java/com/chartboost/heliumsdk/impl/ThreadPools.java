/*
 * Executor factories. They provide one shared main-thread executor and thread pools sized from the
 * processor count, whose threads, core ones included, end after one idle second. Both
 * newCachedThreadPool variants build the same pool, and one of them also takes a thread factory.
 * INSTANCE is created when the class loads and holds the single UI executor.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    /**
     * Read once when the class loads; with 4 processors, for example, the core size is 5 and the
     * maximum is 9.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;

    public static final ThreadPools INSTANCE = new ThreadPools();

    public final Executor uiExecutor;

    public ThreadPools() {
        uiExecutor = new MainThreadExecutor2();
    }

    /**
     * Thin wrapper around ThreadPoolExecutor.allowCoreThreadTimeOut, with the NewApi lint check
     * suppressed.
     */
    @SuppressLint("NewApi")
    public static void allowCoreThreadTimeout (ThreadPoolExecutor executor, boolean value) {
        executor.allowCoreThreadTimeOut(value);
    }

    /**
     * newCachedThreadPool() modifies the default ThreadPoolExecutor from Executors so that
     * Threads will timeout even if they are a core thread (new Thread options won't be
     * created unless the current number of threads is below the core thread pool size)
     */
    public static ExecutorService newCachedThreadPool() {
        ThreadPoolExecutor cachedThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Set after construction so that core threads also end after the 1-second keep-alive and
        // an idle pool shrinks to zero threads; the keep-alive must be positive or this call
        // throws IllegalArgumentException.
        allowCoreThreadTimeout(cachedThreadPool, true);

        return cachedThreadPool;
    }

    public static Executor uiThread() {
        // Every call returns the same executor, the one created with INSTANCE.
        return INSTANCE.uiExecutor;
    }

    /**
     * The factory creates each worker thread, and a null factory throws NullPointerException in
     * the ThreadPoolExecutor constructor.
     */
    public static ExecutorService newCachedThreadPool(ThreadFactory factory) {
        ThreadPoolExecutor cachedThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                factory);
        // Uses the same core-timeout rule as the variant without a factory.
        allowCoreThreadTimeout(cachedThreadPool, true);

        return cachedThreadPool;
    }

    public static class MainThreadExecutor2 implements Executor {
        @Override
        public void execute(Runnable runnable) {
            // A new main-looper Handler is created for each task, so a task always runs later on
            // the main thread, never inline, even when execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
