/*
 * Builds GetCoinCapLimitUseCase objects as a dagger Factory. Every get() calls all five providers
 * once and creates a new use case, so any sharing of dependencies comes from the providers
 * themselves.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCoinCapLimitUseCase_Factory implements Factory<GetCoinCapLimitUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  /**
   * This provider and observerSchedulerProvider share the Scheduler type, so swapping them would
   * still compile. Only their positions decide which one becomes the subscriber scheduler and
   * which the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCoinCapLimitUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCoinCapLimitUseCase get() {
    // Order must follow GetCoinCapLimitUseCase's constructor: monitor, preferences and manager,
    // then the subscriber scheduler and the observer scheduler.
    return new GetCoinCapLimitUseCase(
        memoryLeakMonitorProvider.get(),
        userPreferencesProvider.get(),
        economyManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetCoinCapLimitUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCoinCapLimitUseCase_Factory(memoryLeakMonitorProvider, userPreferencesProvider, economyManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
