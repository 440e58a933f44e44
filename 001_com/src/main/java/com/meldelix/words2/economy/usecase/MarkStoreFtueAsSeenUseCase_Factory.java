/*
 * Builds MarkStoreFtueAsSeenUseCase instances for Dagger. It keeps a members injector and one
 * provider for each of the four constructor arguments. Every get() reads all providers, constructs
 * the use case, performs member injection and returns the result. create() wraps the constructor
 * statically.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkStoreFtueAsSeenUseCase_Factory
    implements Factory<MarkStoreFtueAsSeenUseCase> {
  private final MembersInjector<MarkStoreFtueAsSeenUseCase> membersInjector;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public MarkStoreFtueAsSeenUseCase_Factory(
      MembersInjector<MarkStoreFtueAsSeenUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts are skipped unless the JVM enables assertions. In that case a null provider
    // slips through and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public MarkStoreFtueAsSeenUseCase get() {
    // Arguments follow the constructor order: repository, leak monitor, subscriber scheduler,
    // observer scheduler. Both schedulers are typed Scheduler, so the compiler would not catch a
    // swap. injectMembers returns the object it was given after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MarkStoreFtueAsSeenUseCase(
            economyRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Each call makes a new factory. That factory holds no cached instance, so each get() constructs
   * another use case.
   */
  public static Factory<MarkStoreFtueAsSeenUseCase> create(
      MembersInjector<MarkStoreFtueAsSeenUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new MarkStoreFtueAsSeenUseCase_Factory(
        membersInjector,
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
