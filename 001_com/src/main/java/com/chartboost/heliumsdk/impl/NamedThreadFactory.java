/*
 * Thread factory that names threads from a prefix and a counter. The counter belongs to each
 * instance, so two factories with the same prefix give repeated names.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link java.util.concurrent.ThreadFactory} implementation that gives each thread a new name like (thread-1,
 * thread-2, etc).
 */
public class NamedThreadFactory implements ThreadFactory {
  public final String namePrefix;
  /**
   * Shared by every call on this factory; incrementAndGet makes the first name "prefix-1" and
   * keeps numbers distinct across concurrent callers.
   */
  public final AtomicLong threadCounter;
  public final ThreadGroup threadGroup;

  public NamedThreadFactory(String namePrefix) {
    this.namePrefix = namePrefix;
    // A null group lets the Thread constructor pick its default group.
    this.threadGroup = null;
    this.threadCounter = new AtomicLong();
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(this.threadGroup, runnable, this.namePrefix + "-" + this.threadCounter.incrementAndGet());
  }

  public NamedThreadFactory(String namePrefix, ThreadGroup threadGroup) {
    this.namePrefix = namePrefix;
    this.threadGroup = threadGroup;
    this.threadCounter = new AtomicLong();
  }
}
