/*
 * Dagger factory for GrantPackageUseCase that keeps one provider per constructor argument. On each
 * get it constructs a new use case from freshly pulled values, and create is a static helper
 * wrapping the same five providers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantPackageUseCase_Factory implements Factory<GrantPackageUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * The nested GetCurrentUserIdUseCase also comes from a provider, so each built
   * GrantPackageUseCase gets whatever instance that provider returns at that moment.
   */
  private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GrantPackageUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GrantPackageUseCase get() {
    // Order must mirror the constructor: leak monitor, EconomyManager, user id use case, then the
    // subscriber and observer schedulers. The last two share a type, so a swap would still compile
    // but reverse their roles.
    return new GrantPackageUseCase(
        memoryLeakMonitorProvider.get(),
        economyManagerProvider.get(),
        getCurrentUserIdUseCaseProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Returns the new factory typed only as Factory.
   */
  public static Factory<GrantPackageUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GrantPackageUseCase_Factory(
        memoryLeakMonitorProvider,
        economyManagerProvider,
        getCurrentUserIdUseCaseProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
