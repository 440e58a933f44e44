/*
 * Supplies OnMysteryBoxOpenedUseCase to Dagger. It holds one provider for each constructor
 * argument and, on every get call, reads each provider and builds a new use case. Unlike the
 * flow-finished factory, it takes the manager provider first, matching this use case's
 * constructor.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnMysteryBoxOpenedUseCase_Factory implements Factory<OnMysteryBoxOpenedUseCase> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The two Scheduler providers share a type, so their position is the only thing that keeps
   * subscriber and observer apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public OnMysteryBoxOpenedUseCase_Factory(Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final OnMysteryBoxOpenedUseCase get() {
    // The argument order must follow the constructor: manager, monitor, subscriber scheduler, then
    // observer scheduler.
    return new OnMysteryBoxOpenedUseCase(mysteryBoxManagerProvider.get(), monitorProvider.get(),
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Only stores the providers and does not read them, so no dependency is resolved until get is
   * called.
   */
  public static Factory<OnMysteryBoxOpenedUseCase> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new OnMysteryBoxOpenedUseCase_Factory(mysteryBoxManagerProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
