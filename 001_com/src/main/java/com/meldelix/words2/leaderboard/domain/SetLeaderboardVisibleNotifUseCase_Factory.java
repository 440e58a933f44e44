/*
 * Dagger factory for SetLeaderboardVisibleNotifUseCase that stores six providers, one per
 * constructor parameter. On each get call it draws a value from every provider to build a new use
 * case. Through the manager provider, the use case receives whatever LeaderboardManager instance
 * the component supplies.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetLeaderboardVisibleNotifUseCase_Factory
    implements Factory<SetLeaderboardVisibleNotifUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Supplies the manager used when the user chooses to be hidden from the leaderboard.
   */
  private final Provider<LeaderboardManager> leaderboardManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Has the same type as the subscriber provider, so swapping the last two arguments in get or
   * create would still compile but would exchange the schedulers.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetLeaderboardVisibleNotifUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userCenterProvider = userCenterProvider;
    this.leaderboardManagerProvider = leaderboardManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Arguments follow the constructor's order: preferences, user center, manager, leak monitor,
   * then the two schedulers.
   */
  @Override
  public SetLeaderboardVisibleNotifUseCase get() {
    return new SetLeaderboardVisibleNotifUseCase(
        preferencesProvider.get(),
        userCenterProvider.get(),
        leaderboardManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor that exposes the result as a Factory.
   */
  public static Factory<SetLeaderboardVisibleNotifUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetLeaderboardVisibleNotifUseCase_Factory(
        preferencesProvider,
        userCenterProvider,
        leaderboardManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
