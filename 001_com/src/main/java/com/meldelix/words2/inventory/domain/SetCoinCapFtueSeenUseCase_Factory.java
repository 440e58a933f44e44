/*
 * Builds a SetCoinCapFtueSeenUseCase for Dagger from four providers: a memory leak monitor, two
 * schedulers and an economy repository. The providers are stored at construction and are asked for
 * values only inside get. So each get call passes whatever those providers return at that moment
 * into the use case constructor.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetCoinCapFtueSeenUseCase_Factory implements Factory<SetCoinCapFtueSeenUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  public SetCoinCapFtueSeenUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public SetCoinCapFtueSeenUseCase get() {
    // Arguments follow the use case constructor's order. The two scheduler providers share a type,
    // so swapping them would still compile but would swap which scheduler each role receives.
    return new SetCoinCapFtueSeenUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        economyRepositoryProvider.get());
  }

  /**
   * Static entry point that returns the factory through the Factory interface.
   */
  public static Factory<SetCoinCapFtueSeenUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    return new SetCoinCapFtueSeenUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, economyRepositoryProvider);
  }
}
