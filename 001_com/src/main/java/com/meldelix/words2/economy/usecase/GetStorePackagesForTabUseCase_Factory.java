/*
 * Dagger factory for GetStorePackagesForTabUseCase that stores a members injector and six
 * providers: economy manager, economy repository, store item presenter factory, memory leak
 * monitor and two schedulers. The constructor does no work beyond storing them. get() resolves
 * each provider in the order of the use case constructor's parameters, builds the use case, runs
 * member injection on it and returns it. create() is a static entry point taking the same
 * arguments in the same order.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStorePackagesForTabUseCase_Factory
    implements Factory<GetStorePackagesForTabUseCase> {
  private final MembersInjector<GetStorePackagesForTabUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position separates them; the other
   * providers each have a distinct type and a swap among them fails to compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStorePackagesForTabUseCase_Factory(
      MembersInjector<GetStorePackagesForTabUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Assertions only run when enabled; with them off, a null provider is accepted and later
    // throws a NullPointerException from get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert storeItemPresenterFactoryProvider != null;
    this.storeItemPresenterFactoryProvider = storeItemPresenterFactoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStorePackagesForTabUseCase get() {
    // The argument order here must track the use case constructor; the three economy and presenter
    // dependencies differ in type, but exchanging the two scheduler arguments would go unnoticed
    // by the compiler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetStorePackagesForTabUseCase(
            economyManagerProvider.get(),
            economyRepositoryProvider.get(),
            storeItemPresenterFactoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Same parameter order as the constructor, so the same care over the two Scheduler arguments
   * applies to callers of this method.
   */
  public static Factory<GetStorePackagesForTabUseCase> create(
      MembersInjector<GetStorePackagesForTabUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStorePackagesForTabUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        economyRepositoryProvider,
        storeItemPresenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
