/*
 * Supplies GetDailyLoginBonusTotalDaysToGrandPrizeUseCase instances to Dagger from four providers.
 * The providers are stored unresolved and queried afresh on each get, so every call yields a new
 * use case. Whether the manager and schedulers behind it are shared depends on the providers.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GetDailyLoginBonusTotalDaysToGrandPrizeUseCase}.
 */
public final class GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory implements Factory<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> {
  private final Provider<DailyLoginBonusManager> mManagerProvider;
  private final Provider<MemoryLeakMonitor> mMemoryLeakMonitorProvider;
  /**
   * Both scheduler providers have the same type, so the compiler cannot catch a swap. The
   * subscription provider must stay in the use case's third constructor slot and the observation
   * provider in the fourth.
   */
  private final Provider<Scheduler> mSubscriptionSchedulerProvider;
  private final Provider<Scheduler> mObservationSchedulerProvider;

  /**
   * Only stores the providers. None is called until get runs.
   */
  public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory(
      Provider<DailyLoginBonusManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider) {
    this.mManagerProvider = managerProvider;
    this.mMemoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mSubscriptionSchedulerProvider = subscriptionSchedulerProvider;
    this.mObservationSchedulerProvider = observationSchedulerProvider;
  }

  /**
   * Creates a new use case on every call, querying the providers in argument order. If any
   * provider throws, no use case is built.
   */
  @Override
  public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase get() {
    return new GetDailyLoginBonusTotalDaysToGrandPrizeUseCase(mManagerProvider.get(),
        mMemoryLeakMonitorProvider.get(), mSubscriptionSchedulerProvider.get(),
        mObservationSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor that exposes only the Factory interface.
   */
  public static Factory<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> create(
      Provider<DailyLoginBonusManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider) {
    return new GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory(managerProvider,
        memoryLeakMonitorProvider, subscriptionSchedulerProvider, observationSchedulerProvider);
  }
}
