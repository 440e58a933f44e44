/*
 * Dagger factory for GetStoreCoinFtuePayoutUseCase that holds a members injector plus providers
 * for the economy manager, the memory leak monitor and the subscriber and observer schedulers. The
 * constructor only stores them. Each get() resolves all four providers, constructs the use case
 * with those values in constructor order, applies member injection to it and returns that
 * instance. create() wraps the constructor for callers that want the Factory interface type.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreCoinFtuePayoutUseCase_Factory
    implements Factory<GetStoreCoinFtuePayoutUseCase> {
  private final MembersInjector<GetStoreCoinFtuePayoutUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so their relative order in the constructor and in
   * create() is the only thing that routes the subscriber and observer schedulers to the right
   * constructor parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreCoinFtuePayoutUseCase_Factory(
      MembersInjector<GetStoreCoinFtuePayoutUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Java assertions, active only when enabled at run time; with them off a null argument is kept
    // and only surfaces as a NullPointerException on the first get().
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
  public GetStoreCoinFtuePayoutUseCase get() {
    // Providers are queried on every get(), so two use cases built here share dependencies only if
    // the providers themselves return shared instances.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetStoreCoinFtuePayoutUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetStoreCoinFtuePayoutUseCase> create(
      MembersInjector<GetStoreCoinFtuePayoutUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreCoinFtuePayoutUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
