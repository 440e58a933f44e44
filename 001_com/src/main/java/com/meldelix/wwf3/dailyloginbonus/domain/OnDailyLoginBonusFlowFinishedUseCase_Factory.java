/*
 * Supplies OnDailyLoginBonusFlowFinishedUseCase instances to Dagger from four providers. Providers
 * are stored at construction, and all of them are resolved again on each get to produce a new use
 * case.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyLoginBonusFlowFinishedUseCase_Factory implements Factory<OnDailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> mMemoryLeakMonitorProvider;
  /**
   * Both scheduler providers have the same type, so only their position keeps them apart. The
   * subscription provider goes second and the observation provider third in the use case call.
   */
  private final Provider<Scheduler> mSubscriptionSchedulerProvider;
  private final Provider<Scheduler> mObservationSchedulerProvider;
  private final Provider<DailyLoginBonusManager> mManagerProvider;

  /**
   * Only stores the providers, and none is queried here.
   */
  public OnDailyLoginBonusFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<DailyLoginBonusManager> managerProvider) {
    this.mMemoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mSubscriptionSchedulerProvider = subscriptionSchedulerProvider;
    this.mObservationSchedulerProvider = observationSchedulerProvider;
    this.mManagerProvider = managerProvider;
  }

  /**
   * Creates a new use case on every call, querying the providers in argument order. Any exception
   * from a provider reaches the caller.
   */
  @Override
  public OnDailyLoginBonusFlowFinishedUseCase get() {
    return new OnDailyLoginBonusFlowFinishedUseCase(mMemoryLeakMonitorProvider.get(),
        mSubscriptionSchedulerProvider.get(), mObservationSchedulerProvider.get(),
        mManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the Factory type.
   */
  public static Factory<OnDailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<DailyLoginBonusManager> managerProvider) {
    return new OnDailyLoginBonusFlowFinishedUseCase_Factory(memoryLeakMonitorProvider,
        subscriptionSchedulerProvider, observationSchedulerProvider, managerProvider);
  }
}
