/*
 * Builds WatchToEarnVideoWatchedUseCase instances from four providers: the manager, the leak
 * monitor and two schedulers. Every get call takes a value from each provider and constructs a new
 * use case. create only wraps the providers, so no dependency is resolved until get runs.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class WatchToEarnVideoWatchedUseCase_Factory implements Factory<WatchToEarnVideoWatchedUseCase> {
  private final Provider<WatchToEarnManager> managerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so the only thing that tells them apart is their
   * position.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public WatchToEarnVideoWatchedUseCase_Factory(
      Provider<WatchToEarnManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.managerProvider = managerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final WatchToEarnVideoWatchedUseCase get() {
    // The subscriber scheduler goes third and the observer scheduler fourth, matching the
    // constructor's named parameters. Swapping them would silently switch the threads used for
    // subscribing and observing.
    return new WatchToEarnVideoWatchedUseCase(
        managerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<WatchToEarnVideoWatchedUseCase> create(
      Provider<WatchToEarnManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new WatchToEarnVideoWatchedUseCase_Factory(managerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
