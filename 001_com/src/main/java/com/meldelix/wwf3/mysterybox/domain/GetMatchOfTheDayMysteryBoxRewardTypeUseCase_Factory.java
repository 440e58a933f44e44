/*
 * Dagger Factory that creates GetMatchOfTheDayMysteryBoxRewardTypeUseCase from four providers, one
 * for each constructor argument.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory implements Factory<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by their position.
   * Swapping the two would swap the subscriber and observer schedulers passed to the use case
   * without any compile error.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call asks every provider again and builds a new use case. The providers are passed in
   * constructor order: leak monitor, reward type use case, subscriber scheduler, observer
   * scheduler.
   */
  @Override
  public GetMatchOfTheDayMysteryBoxRewardTypeUseCase get() {
    return new GetMatchOfTheDayMysteryBoxRewardTypeUseCase(memoryLeakMonitorProvider.get(), rewardTypeUseCaseProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory. Its parameter order matches
   * the constructor's.
   */
  public static Factory<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<GetMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMatchOfTheDayMysteryBoxRewardTypeUseCase_Factory(memoryLeakMonitorProvider, rewardTypeUseCaseProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
