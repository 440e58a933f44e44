/*
 * Supplies GetStorePackagesForTabUseCase instances from six stored providers, one per constructor
 * parameter. Each get() call queries every provider again and builds a new use case; nothing is
 * cached here.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStorePackagesForTabUseCase_Factory
    implements Factory<GetStorePackagesForTabUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * The repository provider sits between the economy manager and the presenter factory providers,
   * matching the position of the repository in the use case constructor.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next share the Scheduler type, so swapping them would still compile but
   * would give each scheduler the other's role.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStorePackagesForTabUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStorePackagesForTabUseCase get() {
    // The argument order follows the use case constructor: economy manager, repository, presenter
    // factory, leak monitor, subscriber scheduler, observer scheduler.
    return new GetStorePackagesForTabUseCase(
        economyManagerProvider.get(),
        economyRepositoryProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the six providers in the same order and
   * returns the factory typed only as Factory.
   */
  public static Factory<GetStorePackagesForTabUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStorePackagesForTabUseCase_Factory(
        economyManagerProvider,
        economyRepositoryProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
