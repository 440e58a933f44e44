/*
 * Dagger factory for SetGdprUserStateUseCase: it keeps four providers and reads each one once per
 * get() to build a fresh use case. create() builds the factory from the given providers.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetGdprUserStateUseCase_Factory implements Factory<SetGdprUserStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Has the same type as the observer scheduler provider, so swapping them compiles yet inverts
   * the subscribe and observe schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  public SetGdprUserStateUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public SetGdprUserStateUseCase get() {
    // Arguments match the constructor's order: monitor, subscribe scheduler, observe scheduler,
    // repository.
    return new SetGdprUserStateUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        gdprRepositoryProvider.get());
  }

  public static Factory<SetGdprUserStateUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    return new SetGdprUserStateUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        gdprRepositoryProvider);
  }
}
