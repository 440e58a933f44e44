/*
 * Builds GetWeeklyChallengeMysteryBoxRewardTypeUseCase instances for Dagger. The constructor
 * stores the five providers. Each get() asks every provider for a value and passes the values by
 * position to the use case constructor: economy config, delegate mystery box use case, leak
 * monitor, subscriber scheduler, observer scheduler. create wraps the same providers in a new
 * factory.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory implements Factory<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> {
  private final Provider<EconomyEOSConfig> economyConfigProvider;

  /**
   * Provides the general mystery box reward type use case that the built instance calls for any
   * non-empty reward package name.
   */
  private final Provider<GetMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Has the same type as the observer scheduler provider, so only the argument order in get()
   * routes each scheduler to its matching named constructor parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory(
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyConfigProvider = economyConfigProvider;
    this.mysteryBoxRewardTypeUseCaseProvider = mysteryBoxRewardTypeUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetWeeklyChallengeMysteryBoxRewardTypeUseCase get() {
    return new GetWeeklyChallengeMysteryBoxRewardTypeUseCase(
        economyConfigProvider.get(),
        mysteryBoxRewardTypeUseCaseProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor and returns a
   * new factory.
   */
  public static Factory<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> create(
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory(economyConfigProvider, mysteryBoxRewardTypeUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
