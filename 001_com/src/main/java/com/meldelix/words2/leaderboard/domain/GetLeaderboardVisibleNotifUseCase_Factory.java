/*
 * Dagger factory for GetLeaderboardVisibleNotifUseCase. It holds one provider per constructor
 * argument and, on every get call, asks each provider for a value and builds a new use case.
 * create is the static way to obtain it as a Factory.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardVisibleNotifUseCase_Factory
    implements Factory<GetLeaderboardVisibleNotifUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer providers share a type, so only their position in the constructor,
   * the fields and get keeps them from being swapped.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardVisibleNotifUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Providers are queried in declaration order: preferences, leak monitor, subscriber scheduler,
   * then observer scheduler.
   */
  @Override
  public GetLeaderboardVisibleNotifUseCase get() {
    return new GetLeaderboardVisibleNotifUseCase(
        preferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Returns a new factory on each call; it holds no state beyond the four providers.
   */
  public static Factory<GetLeaderboardVisibleNotifUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardVisibleNotifUseCase_Factory(
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
