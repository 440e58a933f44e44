/*
 * Creates GetIAPPurchaseFlowUseCase objects for dependency injection; it can reach the
 * package-private constructor because it sits in the same package. Each get() reads one value from
 * every stored provider and constructs the use case. It then applies the members injector and
 * returns the injected object, keeping nothing between calls.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetIAPPurchaseFlowUseCase_Factory implements Factory<GetIAPPurchaseFlowUseCase> {
  private final MembersInjector<GetIAPPurchaseFlowUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetIAPPurchaseFlowUseCase_Factory(
      MembersInjector<GetIAPPurchaseFlowUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The null checks only take effect with assertions enabled (-ea); without them a null provider
    // is stored and fails later inside get().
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
  public GetIAPPurchaseFlowUseCase get() {
    // Provider values go in constructor order: economy manager, leak monitor, subscriber
    // scheduler, observer scheduler. The two scheduler providers share one type, so mixing them up
    // compiles silently.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetIAPPurchaseFlowUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returning the Factory interface type.
   */
  public static Factory<GetIAPPurchaseFlowUseCase> create(
      MembersInjector<GetIAPPurchaseFlowUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetIAPPurchaseFlowUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
