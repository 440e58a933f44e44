/*
 * Builds GrantCoinsUseCase instances for Dagger by holding one Provider per constructor argument
 * and pulling a value from each on every get() call. The static create method only wraps the four
 * providers in a new factory and caches nothing, so whether the same economy manager or scheduler
 * is reused depends on the providers passed in.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantCoinsUseCase_Factory implements Factory<GrantCoinsUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GrantCoinsUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GrantCoinsUseCase get() {
    // Arguments are passed by position, so the two Scheduler values are told apart only by order:
    // subscriber first, observer second.
    return new GrantCoinsUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GrantCoinsUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GrantCoinsUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
