/*
 * Wraps the platform default thread factory so that each created thread is named
 * "PlayBillingLibrary-N", with N counting up from 1 for each factory instance.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public PlayBillingThreadFactory(BillingClientHost host) {}

    @Override public Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // getAndIncrement keeps the numbers distinct under concurrent creation: the first thread
        // is "-1", the next "-2".
        thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return thread;
    }
}
