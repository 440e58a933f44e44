package com.meldelix.sdk.mobileads.execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ads SDK's shared pool for network and storage work.
 */
public final class ServiceThreadPoolExecutor {

    /**
     * At most four tasks run at once; further tasks wait in the pool's unbounded queue.
     */
    private static final int POOL_SIZE = 4;

    private static final ExecutorService sSharedThreadPool = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Numbered names (MeldelixAds-1, MeldelixAds-2, ...) make the pool's threads easy to
            // find in traces.
            Thread thread = new Thread(runnable, "MeldelixAds-" + mCount.getAndIncrement());
            // Daemon threads don't keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    private ServiceThreadPoolExecutor() {
    }

    public static ExecutorService getSharedThreadPool() {
        return sSharedThreadPool;
    }
}
