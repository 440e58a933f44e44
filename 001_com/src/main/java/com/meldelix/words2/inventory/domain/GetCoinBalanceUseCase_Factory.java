/*
 * Dagger factory for GetCoinBalanceUseCase that keeps a Provider for each of its five constructor
 * arguments. Each get() asks every provider for a value and builds a new use case, so the
 * repository, the item use case, the monitor and the schedulers are resolved again on each call,
 * according to their own bindings.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCoinBalanceUseCase_Factory implements Factory<GetCoinBalanceUseCase> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCoinBalanceUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCoinBalanceUseCase get() {
    // Order must follow the constructor: repository, item use case, monitor, subscriber scheduler,
    // observer scheduler.
    return new GetCoinBalanceUseCase(
        inventoryRepositoryProvider.get(),
        getInventoryItemUseCaseProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<GetCoinBalanceUseCase> create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCoinBalanceUseCase_Factory(
        inventoryRepositoryProvider,
        getInventoryItemUseCaseProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
