/*
 * Dagger factory for GetUnseenPackageCountUseCase that holds five providers. On each get it pulls
 * one value from every provider and constructs a new use case, and create is a static helper that
 * wraps the same providers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenPackageCountUseCase_Factory implements Factory<GetUnseenPackageCountUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Two providers share the Scheduler type and are told apart only by position, so subscriber must
   * stay before observer in both the fields and the constructor call.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  public GetUnseenPackageCountUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public final GetUnseenPackageCountUseCase get() {
    // Arguments follow the use case constructor: leak monitor, the two schedulers, then
    // EconomyManager and EconomyRepository. Whether repeated get calls share these dependencies
    // depends on what each provider returns.
    return new GetUnseenPackageCountUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        economyManagerProvider.get(),
        economyRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the public constructor, kept as a static entry point.
   */
  public static Factory<GetUnseenPackageCountUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    return new GetUnseenPackageCountUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider,
        economyRepositoryProvider);
  }
}
