/*
 * Supplies GetPackagesUseCase instances for dependency injection, reaching the use case's
 * package-private constructor from the same package. Every get() asks each of the five argument
 * providers for a value and builds the use case with them in constructor order. It then applies
 * the members injector and returns the result, so each call yields a new object.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesUseCase_Factory implements Factory<GetPackagesUseCase> {
  private final MembersInjector<GetPackagesUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * Source of the presenter factory the use case relies on for every package it maps.
   */
  private final Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the scheduler_subscriber parameter; observerSchedulerProvider feeds scheduler_observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesUseCase_Factory(
      MembersInjector<GetPackagesUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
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
  public GetPackagesUseCase get() {
    // The order here must follow the constructor: economy manager, presenter factory, leak
    // monitor, subscriber scheduler, observer scheduler. The two schedulers share a type, so a
    // swap would not be caught by the compiler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetPackagesUseCase(
            economyManagerProvider.get(),
            storeItemPresenterFactoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<GetPackagesUseCase> create(
      MembersInjector<GetPackagesUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> storeItemPresenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        storeItemPresenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
