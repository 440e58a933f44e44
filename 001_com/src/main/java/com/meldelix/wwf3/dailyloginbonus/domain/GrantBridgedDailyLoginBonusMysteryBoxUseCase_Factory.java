/*
 * Supplies GrantBridgedDailyLoginBonusMysteryBoxUseCase instances to Dagger from four providers.
 * The providers are only stored, and each get resolves all of them again to build a new use case.
 * Whether the bridge or the schedulers are shared between use cases depends on the providers, not
 * on this class.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GrantBridgedDailyLoginBonusMysteryBoxUseCase}.
 */
public final class GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory
    implements Factory<GrantBridgedDailyLoginBonusMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> mMemoryLeakMonitorProvider;
  /**
   * This provider and the one below share the type Provider<Scheduler>, so their order is not
   * checked by type. The subscription scheduler must go into the use case's second constructor
   * slot and the observation scheduler into the third.
   */
  private final Provider<Scheduler> mSubscriptionSchedulerProvider;
  private final Provider<Scheduler> mObservationSchedulerProvider;
  private final Provider<W3DailyLoginBonusRNBridge> mBridgeProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved at construction.
   */
  public GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    this.mMemoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mSubscriptionSchedulerProvider = subscriptionSchedulerProvider;
    this.mObservationSchedulerProvider = observationSchedulerProvider;
    this.mBridgeProvider = bridgeProvider;
  }

  /**
   * Queries the four providers left to right and returns a new use case each time. If one throws,
   * construction stops.
   */
  @Override
  public GrantBridgedDailyLoginBonusMysteryBoxUseCase get() {
    return new GrantBridgedDailyLoginBonusMysteryBoxUseCase(mMemoryLeakMonitorProvider.get(),
        mSubscriptionSchedulerProvider.get(), mObservationSchedulerProvider.get(),
        mBridgeProvider.get());
  }

  /**
   * Static way to build the factory, typed as the Factory interface.
   */
  public static Factory<GrantBridgedDailyLoginBonusMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriptionSchedulerProvider,
      Provider<Scheduler> observationSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    return new GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory(memoryLeakMonitorProvider,
        subscriptionSchedulerProvider, observationSchedulerProvider, bridgeProvider);
  }
}
