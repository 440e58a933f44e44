/*
 * Dagger factory that builds GetShouldShowStoreFtueUseCase instances from five stored inputs: a
 * members injector and providers for the economy manager, the memory leak monitor and two
 * schedulers. The constructor only stores these inputs and resolves nothing. get() pulls one value
 * from each provider, passes them to the use case constructor in the order shown, then runs member
 * injection on the new object and returns it. create() is a static shortcut for the constructor
 * with the same parameters.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetShouldShowStoreFtueUseCase_Factory
    implements Factory<GetShouldShowStoreFtueUseCase> {
  private final MembersInjector<GetShouldShowStoreFtueUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two scheduler providers share a type and are told apart only by position, so swapping them
   * here or in create() still compiles but hands the use case the wrong scheduler in each slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetShouldShowStoreFtueUseCase_Factory(
      MembersInjector<GetShouldShowStoreFtueUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks are Java assertions and run only when assertions are enabled; otherwise a
    // null provider is stored and fails later with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetShouldShowStoreFtueUseCase get() {
    // Every call asks each provider again, so whether separate use cases share a manager, monitor
    // or scheduler depends on how those providers are bound, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetShouldShowStoreFtueUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetShouldShowStoreFtueUseCase> create(
      MembersInjector<GetShouldShowStoreFtueUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetShouldShowStoreFtueUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
