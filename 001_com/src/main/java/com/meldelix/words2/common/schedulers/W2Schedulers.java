/*
 * Holds one shared Rx scheduler backed by a cached thread pool, which creates threads on demand
 * and names them words-0, words-1 and so on.
 */
package com.meldelix.words2.common.schedulers;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class W2Schedulers {
  private static final Scheduler executor = Schedulers.from(
      Executors.newCachedThreadPool(
          new ThreadFactoryBuilder().setNameFormat("words-%d").build()
      )
  );

  public static Scheduler executorScheduler() {
    return executor;
  }
}
