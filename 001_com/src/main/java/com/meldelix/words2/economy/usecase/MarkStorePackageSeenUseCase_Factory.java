/*
 * Builds MarkStorePackageSeenUseCase instances for Dagger. It stores a members injector plus four
 * providers in constructor order. On each get() it gets a value from every provider, creates the
 * use case, injects its members and returns it. create() builds the factory through a static call.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkStorePackageSeenUseCase_Factory
    implements Factory<MarkStorePackageSeenUseCase> {
  private final MembersInjector<MarkStorePackageSeenUseCase> membersInjector;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public MarkStorePackageSeenUseCase_Factory(
      MembersInjector<MarkStorePackageSeenUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The assert statements are active only with assertions enabled. Without them a null provider
    // is stored and causes a NullPointerException at get().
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
  public MarkStorePackageSeenUseCase get() {
    // The order is repository, leak monitor, subscriber scheduler, observer scheduler. The two
    // schedulers share the Scheduler type, so exchanging them compiles but changes which threads
    // are used. The injected object is returned as is.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MarkStorePackageSeenUseCase(
            economyRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Returns a new factory per call. With no cache, every get() on it produces a distinct
   * MarkStorePackageSeenUseCase.
   */
  public static Factory<MarkStorePackageSeenUseCase> create(
      MembersInjector<MarkStorePackageSeenUseCase> membersInjector,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new MarkStorePackageSeenUseCase_Factory(
        membersInjector,
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
