/*
 * Dagger factory for SetLeaderboardAndMoreNotifUseCase, holding four providers matched to the
 * constructor's parameters. Each get call draws one value from every provider and constructs a new
 * use case. create offers a static way to build the factory.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetLeaderboardAndMoreNotifUseCase_Factory
    implements Factory<SetLeaderboardAndMoreNotifUseCase> {
  /**
   * Supplies the settings manager that the use case writes the miscellaneous-notification opt-in
   * to.
   */
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Shares its type with the subscriber provider, so the argument order in get and create is what
   * keeps the two schedulers from trading places.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetLeaderboardAndMoreNotifUseCase_Factory(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetLeaderboardAndMoreNotifUseCase get() {
    return new SetLeaderboardAndMoreNotifUseCase(
        settingsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; returns the factory through the Factory interface.
   */
  public static Factory<SetLeaderboardAndMoreNotifUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetLeaderboardAndMoreNotifUseCase_Factory(
        settingsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
