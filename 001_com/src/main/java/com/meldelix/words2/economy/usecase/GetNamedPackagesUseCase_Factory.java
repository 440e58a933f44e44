/*
 * Supplies GetNamedPackagesUseCase instances for dependency injection. The members injector and
 * four providers are fixed at construction. Every get() draws a value from each provider and
 * builds a new use case through its package-private constructor. It then runs the members injector
 * on it and returns that instance, so two calls give two distinct objects.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNamedPackagesUseCase_Factory implements Factory<GetNamedPackagesUseCase> {
  private final MembersInjector<GetNamedPackagesUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the value for the scheduler_subscriber constructor parameter;
   * observerSchedulerProvider below supplies scheduler_observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetNamedPackagesUseCase_Factory(
      MembersInjector<GetNamedPackagesUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // assert statements are skipped unless the JVM runs with assertions on, so in a default run a
    // null provider is accepted here and only fails when get() dereferences it.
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
  public GetNamedPackagesUseCase get() {
    // The order of provider reads matches the constructor parameters; swapping the two Scheduler
    // providers would still compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetNamedPackagesUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Equivalent to the public constructor.
   */
  public static Factory<GetNamedPackagesUseCase> create(
      MembersInjector<GetNamedPackagesUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetNamedPackagesUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
