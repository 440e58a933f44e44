/*
 * Builds a new SetWeeklyChallengeNotifToggleUseCase on each get(), pulling a
 * WeeklyChallengeManager, a MemoryLeakMonitor and two Schedulers from four providers. Their values
 * are passed in a fixed order. The static create method is a shortcut for the constructor. Because
 * both Scheduler providers have the same type, swapping them still compiles, but it exchanges the
 * values the constructor receives in its third and fourth slots.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetWeeklyChallengeNotifToggleUseCase_Factory implements Factory<SetWeeklyChallengeNotifToggleUseCase> {
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetWeeklyChallengeNotifToggleUseCase_Factory(
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final SetWeeklyChallengeNotifToggleUseCase get() {
    return new SetWeeklyChallengeNotifToggleUseCase(challengeManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetWeeklyChallengeNotifToggleUseCase> create(Provider<WeeklyChallengeManager> challengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
      return new SetWeeklyChallengeNotifToggleUseCase_Factory(challengeManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
