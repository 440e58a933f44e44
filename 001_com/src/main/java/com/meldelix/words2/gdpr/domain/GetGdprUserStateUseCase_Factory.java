/*
 * Dagger factory for GetGdprUserStateUseCase: it keeps four providers, and each get() reads all of
 * them to construct a new use case. create() wraps the given providers without reading them.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprUserStateUseCase_Factory implements Factory<GetGdprUserStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Has the same type as the observer scheduler provider, so only the argument order in get()
   * keeps the two roles apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprUserStateUseCase_Factory(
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
  public GetGdprUserStateUseCase get() {
    // The order monitor, subscribe scheduler, observe scheduler, repository matches the use case
    // constructor, since arguments bind by position.
    return new GetGdprUserStateUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        gdprRepositoryProvider.get());
  }

  public static Factory<GetGdprUserStateUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprUserStateUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        gdprRepositoryProvider);
  }
}
