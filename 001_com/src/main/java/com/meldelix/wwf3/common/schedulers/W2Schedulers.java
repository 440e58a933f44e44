/*
 * Holds one shared RxJava Scheduler backed by a cached thread pool, whose threads are named
 * words-0, words-1 and so on. executorScheduler returns that same instance on every call.
 */
package com.meldelix.wwf3.common.schedulers;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class W2Schedulers {
    public static final Scheduler scheduler =
            Schedulers.from(Executors.newCachedThreadPool(
                    new ThreadFactoryBuilder().setNameFormat("words-%d").build()));

    public static Scheduler executorScheduler() {
        return scheduler;
    }
}
