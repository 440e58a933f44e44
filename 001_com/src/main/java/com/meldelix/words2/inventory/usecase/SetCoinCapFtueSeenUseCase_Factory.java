/*
 * Dagger factory for SetCoinCapFtueSeenUseCase whose get() builds a new instance from the leak
 * monitor, two scheduler and repository providers, then runs the MembersInjector on it. The
 * repository comes last everywhere here, mirroring the use case constructor, so the factory's
 * order has to change with it.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link SetCoinCapFtueSeenUseCase}.
 */
public final class SetCoinCapFtueSeenUseCase_Factory
    implements Factory<SetCoinCapFtueSeenUseCase> {
  /**
   * Applied to every instance after construction.
   */
  private final MembersInjector<SetCoinCapFtueSeenUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Feeds the fourth and last constructor argument.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;

  public SetCoinCapFtueSeenUseCase_Factory(
      MembersInjector<SetCoinCapFtueSeenUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    // These null checks apply only with assertions enabled; otherwise a null provider is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public final SetCoinCapFtueSeenUseCase get() {
    // Providers are queried on every call, so a new use case is built each time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetCoinCapFtueSeenUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            economyRepositoryProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor with the same argument order.
   */
  public static Factory<SetCoinCapFtueSeenUseCase> create(
      MembersInjector<SetCoinCapFtueSeenUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    return new SetCoinCapFtueSeenUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyRepositoryProvider);
  }
}
