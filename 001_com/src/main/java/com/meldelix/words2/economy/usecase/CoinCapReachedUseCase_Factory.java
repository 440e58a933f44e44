/*
 * Supplies CoinCapReachedUseCase instances for dependency injection. Each get() draws a value from
 * every provider, builds the use case with them, and runs the members injector on it before
 * returning it. Nothing is cached, so whether callers share objects depends on what the providers
 * themselves return.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class CoinCapReachedUseCase_Factory implements Factory<CoinCapReachedUseCase> {
  private final MembersInjector<CoinCapReachedUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor parameter marked scheduler_subscriber; observerSchedulerProvider feeds
   * scheduler_observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public CoinCapReachedUseCase_Factory(
      MembersInjector<CoinCapReachedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later when get() dereferences it.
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
  public CoinCapReachedUseCase get() {
    // Unlike the other use cases, the economy manager is the last constructor argument here, so
    // its provider is read last. The two scheduler providers share one type, so swapping them
    // would still compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CoinCapReachedUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            economyManagerProvider.get()));
  }

  /**
   * Static form of the constructor, typed as the Factory interface.
   */
  public static Factory<CoinCapReachedUseCase> create(
      MembersInjector<CoinCapReachedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new CoinCapReachedUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider);
  }
}
