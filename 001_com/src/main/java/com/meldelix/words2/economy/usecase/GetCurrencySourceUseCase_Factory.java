package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds GetCurrencySourceUseCase; one scheduler provider serves both scheduler arguments because
 * the constructor asks for the same named binding twice.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final MembersInjector<GetCurrencySourceUseCase> membersInjector;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GetCurrencySourceUseCase_Factory(
      MembersInjector<GetCurrencySourceUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    // schedulerProvider.get() is called twice; with an unscoped binding the two schedulers may be
    // distinct instances.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetCurrencySourceUseCase(
            economyRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            schedulerProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Only four providers are taken, unlike the other factories, because both schedulers come from
   * one binding.
   */
  public static Factory<GetCurrencySourceUseCase> create(
      MembersInjector<GetCurrencySourceUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GetCurrencySourceUseCase_Factory(
        membersInjector,
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        schedulerProvider);
  }
}
