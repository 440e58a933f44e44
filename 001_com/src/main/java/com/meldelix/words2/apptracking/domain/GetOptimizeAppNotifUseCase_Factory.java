/*
 * Dagger factory for GetOptimizeAppNotifUseCase: each get() call takes one value from each of its
 * four providers and builds a new use case, with nothing cached here; create only wraps the
 * providers.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOptimizeAppNotifUseCase_Factory
    implements Factory<GetOptimizeAppNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the type Scheduler, so only their position tells them apart: the
   * subscriber one must fill the constructor's third argument and the observer one the fourth,
   * matching the named bindings on the use case constructor.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetOptimizeAppNotifUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetOptimizeAppNotifUseCase get() {
    // Calling get() twice yields two distinct use cases, each holding whatever the providers
    // return at that moment.
    return new GetOptimizeAppNotifUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetOptimizeAppNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetOptimizeAppNotifUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
