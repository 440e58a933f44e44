/*
 * Builds SetPlaySomeoneNewNotifUseCase objects for dependency injection. It holds one provider per
 * constructor argument and resolves all four each time get() is called, so every call yields a new
 * use case. The static create method is only a shorthand for the constructor.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetPlaySomeoneNewNotifUseCase_Factory implements Factory<SetPlaySomeoneNewNotifUseCase> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetPlaySomeoneNewNotifUseCase_Factory(Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetPlaySomeoneNewNotifUseCase get() {
    // Arguments are positional: the subscriber scheduler must come third and the observer
    // scheduler fourth, matching the use case's scheduler_subscriber and scheduler_observer
    // parameters. Both are plain Scheduler providers, so swapping them would still compile but run
    // the work and deliver its results on each other's threads.
    return new SetPlaySomeoneNewNotifUseCase(
        discoverManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<SetPlaySomeoneNewNotifUseCase> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetPlaySomeoneNewNotifUseCase_Factory(
        discoverManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
