/*
 * Builds GrantPackageUseCase instances for Dagger. It keeps a members injector and five providers,
 * one for each use case constructor argument. get() asks every provider for a value, constructs
 * the use case, runs member injection on it and hands it back. create() offers the same
 * construction through a static method.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantPackageUseCase_Factory implements Factory<GrantPackageUseCase> {
  private final MembersInjector<GrantPackageUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * get() asks this provider on every call. Whether use cases share one GetCurrentUserIdUseCase
   * therefore depends on how that provider is bound.
   */
  private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GrantPackageUseCase_Factory(
      MembersInjector<GrantPackageUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert getCurrentUserIdUseCaseProvider != null;
    this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GrantPackageUseCase get() {
    // The argument order must match the use case constructor: leak monitor, economy manager, user
    // id use case, subscriber scheduler, observer scheduler. The two schedulers share one type, so
    // a swap would compile and run with the wrong threads. injectMembers returns the same object
    // it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GrantPackageUseCase(
            memoryLeakMonitorProvider.get(),
            economyManagerProvider.get(),
            getCurrentUserIdUseCaseProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Builds a new factory per call. Nothing is cached, so every get() on the returned factory
   * creates a new GrantPackageUseCase.
   */
  public static Factory<GrantPackageUseCase> create(
      MembersInjector<GrantPackageUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GrantPackageUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        economyManagerProvider,
        getCurrentUserIdUseCaseProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
