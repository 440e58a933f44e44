/*
 * Dagger factory for GetStoreTabsUseCase. It keeps a members injector and providers for the
 * per-tab packages use case, the memory leak monitor and the two schedulers. On each get() it
 * resolves all four providers, constructs the use case, applies member injection and returns the
 * result. create() is a static wrapper around the constructor.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreTabsUseCase_Factory implements Factory<GetStoreTabsUseCase> {
  private final MembersInjector<GetStoreTabsUseCase> membersInjector;

  private final Provider<GetStorePackagesForTabUseCase> packagesUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share a type, so keeping them in this order in the
   * constructor, get() and create() is what routes each one to the correct use case parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreTabsUseCase_Factory(
      MembersInjector<GetStoreTabsUseCase> membersInjector,
      Provider<GetStorePackagesForTabUseCase> packagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Assertions: they guard against null inputs only when enabled at run time, and otherwise a
    // null provider fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert packagesUseCaseProvider != null;
    this.packagesUseCaseProvider = packagesUseCaseProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStoreTabsUseCase get() {
    // The packages use case is fetched from its provider on every call, so whether tab use cases
    // share one instance depends on that provider's binding.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetStoreTabsUseCase(
            packagesUseCaseProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetStoreTabsUseCase> create(
      MembersInjector<GetStoreTabsUseCase> membersInjector,
      Provider<GetStorePackagesForTabUseCase> packagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreTabsUseCase_Factory(
        membersInjector,
        packagesUseCaseProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
