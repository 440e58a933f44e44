/*
 * Supplies GetPackagesContainingExactlyOneProductUseCase instances to Dagger from five providers
 * stored at construction. Every get() call asks each provider again and passes the results, in a
 * fixed order, into a brand-new use case. Whether the dependencies are shared between use cases
 * depends on the providers' own bindings, not on this class.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesContainingExactlyOneProductUseCase_Factory
    implements Factory<GetPackagesContainingExactlyOneProductUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. The
   * subscriber one feeds the fourth constructor argument and the observer one the fifth. Swapping
   * them here or in create() would still compile but would hand each scheduler to the other role.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesContainingExactlyOneProductUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetPackagesContainingExactlyOneProductUseCase get() {
    // The argument order must match the use case constructor exactly. A new instance is returned
    // on every call and is never cached.
    return new GetPackagesContainingExactlyOneProductUseCase(
        economyManagerProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same five providers in the same order. It
   * returns the factory typed only as its Factory interface.
   */
  public static Factory<GetPackagesContainingExactlyOneProductUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesContainingExactlyOneProductUseCase_Factory(
        economyManagerProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
