/*
 * A Dagger factory for the flow-finished use case. It holds one provider per constructor argument
 * and, on each get, builds a new use case from their current values.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyLoginBonusFlowFinishedUseCase_Factory implements Factory<DailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This and the observer provider have the same type, so only their position tells them apart.
   * Swapping them in the constructor or in create would quietly swap the subscribe and observe
   * schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public DailyLoginBonusFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
  }

  @Override
  public DailyLoginBonusFlowFinishedUseCase get() {
    return new DailyLoginBonusFlowFinishedUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyLoginBonusManagerProvider.get());
  }

  /**
   * Stores the providers only, and no use case is built until get is called.
   */
  public static Factory<DailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    return new DailyLoginBonusFlowFinishedUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyLoginBonusManagerProvider);
  }
}
