/*
 * Supplies StartDailyLoginBonusFlowUseCase instances to Dagger from four providers. The providers
 * are stored unresolved, and every get resolves each of them anew to build a separate use case.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class StartDailyLoginBonusFlowUseCase_Factory implements Factory<StartDailyLoginBonusFlowUseCase> {
  private final Provider<MemoryLeakMonitor> mMemoryLeakMonitorProvider;
  /**
   * This and the next provider share the type Provider<Scheduler>, so the compiler cannot catch a
   * swap. The subscription provider must stay second and the observation provider third in the use
   * case call.
   */
  private final Provider<Scheduler> mSubscriptionSchedulerProvider;
  private final Provider<Scheduler> mObservationSchedulerProvider;
  private final Provider<DailyLoginBonusManager> mManagerProvider;

  /**
   * Stores the providers without calling them.
   */
  public StartDailyLoginBonusFlowUseCase_Factory(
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
   * Builds a new use case per call from freshly queried providers, in argument order. If a
   * provider throws, nothing is returned.
   */
  @Override
  public StartDailyLoginBonusFlowUseCase get() {
    return new StartDailyLoginBonusFlowUseCase(mMemoryLeakMonitorProvider.get(),
        mSubscriptionSchedulerProvider.get(), mObservationSchedulerProvider.get(),
        mManagerProvider.get());
  }

  /**
   * Static way to obtain the factory, typed as the Factory interface.
   */
  public static Factory<StartDailyLoginBonusFlowUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<DailyLoginBonusManager> managerProvider) {
    return new StartDailyLoginBonusFlowUseCase_Factory(memoryLeakMonitorProvider,
        subscriptionSchedulerProvider, observationSchedulerProvider, managerProvider);
  }
}
