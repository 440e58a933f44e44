/*
 * Dependency-injection factory that builds a BridgedDailyLoginBonusFlowFinishedUseCase from four
 * providers: a memory-leak monitor, the subscriber and observer schedulers, and the bridge. It
 * holds only the providers, and each instance is put together when get is called.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class BridgedDailyLoginBonusFlowFinishedUseCase_Factory implements Factory<BridgedDailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart. The
   * subscriber one feeds the constructor's scheduler_subscriber argument and the observer one its
   * scheduler_observer argument.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyLoginBonusRNBridge> bridgeProvider;

  public BridgedDailyLoginBonusFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public BridgedDailyLoginBonusFlowFinishedUseCase get() {
    return new BridgedDailyLoginBonusFlowFinishedUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        bridgeProvider.get());
  }

  /**
   * Static entry point that returns the factory as the Factory interface. Its arguments must be
   * given in the same order as the constructor's.
   */
  public static Factory<BridgedDailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    return new BridgedDailyLoginBonusFlowFinishedUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, bridgeProvider);
  }
}
