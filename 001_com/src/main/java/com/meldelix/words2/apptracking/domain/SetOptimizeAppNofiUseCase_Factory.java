/*
 * Dagger factory for SetOptimizeAppNofiUseCase: get() pulls one instance from each of four
 * providers and constructs a new use case on every call, keeping none; create wraps the providers
 * without calling them.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetOptimizeAppNofiUseCase_Factory
    implements Factory<SetOptimizeAppNofiUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Subscriber and observer schedulers are both of type Scheduler, so they are told apart only by
   * position: the subscriber provider feeds the third constructor argument and the observer
   * provider the fourth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetOptimizeAppNofiUseCase_Factory(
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
  public final SetOptimizeAppNofiUseCase get() {
    return new SetOptimizeAppNofiUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * The providers are stored untouched and none is invoked until get() runs, so each use case
   * receives values taken fresh at that moment.
   */
  public static Factory<SetOptimizeAppNofiUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetOptimizeAppNofiUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
