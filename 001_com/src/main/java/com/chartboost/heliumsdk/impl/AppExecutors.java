/*
 * Builds one process-wide set of executors at class load: a cached background pool, a
 * single-thread scheduler, and an executor that runs tasks inline until calls nest too deeply,
 * then passes them to the background pool.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared executors: a background pool, a scheduler and a depth-limited immediate executor.
 */
public final class AppExecutors {

    public static final AppExecutors instance = new AppExecutors();

    public final ExecutorService backgroundExecutor;

    public final ScheduledExecutorService scheduledExecutor;

    public final Executor directExecutor;

    public AppExecutors() {
        String javaRuntime = System.getProperty("java.runtime.name");
        // True when the runtime name is missing or lacks "android" in lower case, which picks the
        // JDK cached pool over ThreadPools.
        boolean inAndroidTest = javaRuntime == null || !javaRuntime.toLowerCase(Locale.US).contains("android");
        backgroundExecutor = inAndroidTest ? Executors.newCachedThreadPool() : ThreadPools.newCachedThreadPool();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        directExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService background() {
        return instance.backgroundExecutor;
    }

    /**
     * An executor that runs immediately until depth 15 and then schedules on a background thread.
     */
    public static class DepthLimitedExecutor implements Executor {
        /**
         * Nesting count per thread; no entry means zero.
         */
        public ThreadLocal<Integer> depthByThread = new ThreadLocal<Integer>();

        @Override
        public void execute(Runnable command) {
            int depth = getDepth();
            depthByThread.set(++depth);
            try {
                // Counted after incrementing: a first call sees 1, calls nested up to 15 deep run
                // inline, and the 16th is handed off.
                if (depth <= 15) {
                    command.run();
                } else {
                    AppExecutors.background().execute(command);
                }
            } finally {
                // Runs even if the command throws, restoring the prior count; at zero the entry is
                // removed.
                this.decrementDepth();
            }
        }

        public final int decrementDepth() {
            Integer depthInteger = depthByThread.get();
            int depth = depthInteger == null ? 0 : depthInteger.intValue();
            depth--;
            if (depth == 0) {
                depthByThread.remove();
            } else {
                depthByThread.set(depth);
            }
            return depth;
        }

        private int getDepth() {
            Integer depthInteger = depthByThread.get();
            return depthInteger == null ? 0 : depthInteger.intValue();
        }
    }
}
