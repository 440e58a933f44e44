/*
 * Creates RefreshInventoryItemsUseCase for Dagger from four Providers, calling each in get() and
 * passing the values to the constructor by position. The two Scheduler providers share a type, so
 * they are told apart only by position: subscriber first, observer second. create just wraps the
 * providers, and each get() builds a new use case around whatever InventoryManager its provider
 * returns.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RefreshInventoryItemsUseCase_Factory
    implements Factory<RefreshInventoryItemsUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public RefreshInventoryItemsUseCase_Factory(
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
  public RefreshInventoryItemsUseCase get() {
    // Swapping the two Scheduler arguments would still compile, so keep the subscriber scheduler
    // before the observer scheduler.
    return new RefreshInventoryItemsUseCase(
        inventoryManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<RefreshInventoryItemsUseCase> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new RefreshInventoryItemsUseCase_Factory(
        inventoryManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
