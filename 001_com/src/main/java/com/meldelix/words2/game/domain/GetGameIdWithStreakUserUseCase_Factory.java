/*
 * Dagger factory for GetGameIdWithStreakUserUseCase. It holds providers for the leak monitor, the
 * two schedulers and GameCenter, and constructs a new use case on each get().
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGameIdWithStreakUserUseCase_Factory implements Factory<GetGameIdWithStreakUserUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so the compiler cannot catch them
   * being swapped. The subscriber one must stay second and the observer one third in the
   * constructor, get() and create().
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public GetGameIdWithStreakUserUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GetGameIdWithStreakUserUseCase get() {
    // Construction happens inline with no static helper, so this call alone fixes the argument
    // order passed to the use case constructor.
    return new GetGameIdWithStreakUserUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        gameCenterProvider.get());
  }

  public static Factory<GetGameIdWithStreakUserUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new GetGameIdWithStreakUserUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        gameCenterProvider);
  }
}
