/*
 * Dagger factory for GetInventoryItemActiveUseCase. It stores a Provider for the inventory
 * manager, the leak monitor and the two schedulers, and on every get() it builds a new use case
 * from fresh provider values.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetInventoryItemActiveUseCase_Factory implements Factory<GetInventoryItemActiveUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers have the same type, so only their position keeps them
   * apart, here and in the constructor call.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetInventoryItemActiveUseCase_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetInventoryItemActiveUseCase get() {
    // Order follows the constructor: manager, monitor, subscriber scheduler, observer scheduler.
    return new GetInventoryItemActiveUseCase(
        inventoryManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<GetInventoryItemActiveUseCase> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetInventoryItemActiveUseCase_Factory(
        inventoryManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
