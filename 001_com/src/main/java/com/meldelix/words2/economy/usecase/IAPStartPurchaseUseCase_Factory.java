/*
 * Builds IAPStartPurchaseUseCase instances for Dagger. It stores a members injector and four
 * providers matching the use case constructor. Each get() takes values from every provider, builds
 * the use case, injects its members and returns it. create() is a static shortcut to the
 * constructor.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class IAPStartPurchaseUseCase_Factory implements Factory<IAPStartPurchaseUseCase> {
  private final MembersInjector<IAPStartPurchaseUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public IAPStartPurchaseUseCase_Factory(
      MembersInjector<IAPStartPurchaseUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Each assert runs only with assertions enabled. Otherwise a null provider is kept and throws
    // a NullPointerException once get() uses it.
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
  public IAPStartPurchaseUseCase get() {
    // Here the economy manager comes first, then the leak monitor, then the subscriber and
    // observer schedulers. This order differs from the other use case factories and must follow
    // this use case's constructor. The two Scheduler arguments could be swapped without a compile
    // error.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IAPStartPurchaseUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Creates a fresh factory on each call. No instance is kept, so every get() yields a new
   * IAPStartPurchaseUseCase.
   */
  public static Factory<IAPStartPurchaseUseCase> create(
      MembersInjector<IAPStartPurchaseUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new IAPStartPurchaseUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
