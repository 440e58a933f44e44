/*
 * Supplies GrantDailyLoginBonusMysteryBoxUseCase instances to Dagger from four providers.
 * Construction stores the providers unresolved, and each get queries every one to build a new use
 * case, so the factory holds no use case itself.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GrantDailyLoginBonusMysteryBoxUseCase}.
 */
public final class GrantDailyLoginBonusMysteryBoxUseCase_Factory implements Factory<GrantDailyLoginBonusMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> mMemoryLeakMonitorProvider;
  /**
   * The two scheduler providers share a type, so keeping the subscription provider second and the
   * observation provider third in the use case call relies on their order, not on type checks.
   */
  private final Provider<Scheduler> mSubscriptionSchedulerProvider;
  private final Provider<Scheduler> mObservationSchedulerProvider;
  private final Provider<DailyLoginBonusManager> mManagerProvider;

  /**
   * Keeps the providers and calls none of them until get.
   */
  public GrantDailyLoginBonusMysteryBoxUseCase_Factory(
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
   * Returns a new use case per call, with the providers queried in argument order. An exception
   * from any provider propagates, and no use case is returned.
   */
  @Override
  public GrantDailyLoginBonusMysteryBoxUseCase get() {
    return new GrantDailyLoginBonusMysteryBoxUseCase(mMemoryLeakMonitorProvider.get(),
        mSubscriptionSchedulerProvider.get(), mObservationSchedulerProvider.get(),
        mManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface type.
   */
  public static Factory<GrantDailyLoginBonusMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<DailyLoginBonusManager> managerProvider) {
    return new GrantDailyLoginBonusMysteryBoxUseCase_Factory(memoryLeakMonitorProvider,
        subscriptionSchedulerProvider, observationSchedulerProvider, managerProvider);
  }
}
