/*
 * Dagger factory that creates a new GrantCoinsUseCase on each get(). It draws the economy manager,
 * leak monitor and two schedulers from their providers, constructs the use case with them in
 * constructor order, and finishes with the MembersInjector. The constructor and create share that
 * order.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GrantCoinsUseCase}.
 */
public final class GrantCoinsUseCase_Factory implements Factory<GrantCoinsUseCase> {
  /**
   * Runs on each constructed instance before it is returned.
   */
  private final MembersInjector<GrantCoinsUseCase> membersInjector;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GrantCoinsUseCase_Factory(
      MembersInjector<GrantCoinsUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only when assertions are enabled, so a null provider is otherwise accepted and fails
    // in get().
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
  public final GrantCoinsUseCase get() {
    // Every call asks each provider again and passes the subscriber scheduler third and the
    // observer scheduler fourth, as the @Named constructor parameters expect.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GrantCoinsUseCase(
            economyManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static Factory<GrantCoinsUseCase> create(
      MembersInjector<GrantCoinsUseCase> membersInjector,
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GrantCoinsUseCase_Factory(
        membersInjector,
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
