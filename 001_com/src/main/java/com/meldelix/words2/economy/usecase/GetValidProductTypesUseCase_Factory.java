/*
 * Builds GetValidProductTypesUseCase instances for Dagger. The constructor stores a members
 * injector and one provider for each use case constructor argument. Each get() call pulls values
 * from all four providers, constructs the use case, runs member injection on it and returns it.
 * create() is a static wrapper around the same constructor.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetValidProductTypesUseCase_Factory
    implements Factory<GetValidProductTypesUseCase> {
  private final MembersInjector<GetValidProductTypesUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public GetValidProductTypesUseCase_Factory(
      MembersInjector<GetValidProductTypesUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Without that, a null
    // provider is stored as is and throws a NullPointerException later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public GetValidProductTypesUseCase get() {
    // Arguments must follow the use case constructor's order: leak monitor, subscriber scheduler,
    // observer scheduler, economy manager. Both schedulers have the type Scheduler, so swapping
    // them would still compile. injectMembers injects the new object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetValidProductTypesUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            economyManagerProvider.get()));
  }

  /**
   * Returns a new factory on every call. The factory caches nothing, so every get() on it builds a
   * separate use case.
   */
  public static Factory<GetValidProductTypesUseCase> create(
      MembersInjector<GetValidProductTypesUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new GetValidProductTypesUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider);
  }
}
