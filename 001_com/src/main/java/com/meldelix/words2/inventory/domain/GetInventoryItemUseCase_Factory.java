/*
 * Dagger factory for GetInventoryItemUseCase. It holds a Provider for the repository, the leak
 * monitor and both schedulers, and each get() reads all four and constructs a new use case.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetInventoryItemUseCase_Factory implements Factory<GetInventoryItemUseCase> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers share a type, so swapping them would still compile but would put the
   * observer scheduler in the subscriber slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Only stores the providers; none of them is read until get().
   */
  public GetInventoryItemUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetInventoryItemUseCase get() {
    // Order: repository, monitor, subscriber scheduler, observer scheduler, as the constructor
    // expects.
    return new GetInventoryItemUseCase(
        inventoryRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<GetInventoryItemUseCase> create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetInventoryItemUseCase_Factory(
        inventoryRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
