/*
 * Builds PurchasePackageUseCase instances for Dagger. It keeps a members injector and four
 * providers matching the constructor. Each get() pulls from all providers, builds the use case,
 * runs member injection and returns it. create() is the static way to obtain this factory.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchasePackageUseCase_Factory implements Factory<PurchasePackageUseCase> {
  private final MembersInjector<PurchasePackageUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public PurchasePackageUseCase_Factory(
      MembersInjector<PurchasePackageUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The null checks apply only with assertions enabled. Otherwise a null provider is stored and
    // throws a NullPointerException later in get().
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
  public PurchasePackageUseCase get() {
    // The constructor order is economy manager, leak monitor, subscriber scheduler, observer
    // scheduler. Both schedulers are of type Scheduler, so a mix-up would compile. injectMembers
    // hands back the same object after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PurchasePackageUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Makes a separate factory on each call. Nothing is cached, so every get() creates a new
   * PurchasePackageUseCase.
   */
  public static Factory<PurchasePackageUseCase> create(
      MembersInjector<PurchasePackageUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new PurchasePackageUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
