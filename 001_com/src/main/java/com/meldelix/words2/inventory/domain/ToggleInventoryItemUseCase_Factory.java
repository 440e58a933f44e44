/*
 * Builds a ToggleInventoryItemUseCase for Dagger from providers of the inventory manager, the leak
 * monitor and both schedulers. The providers are stored at construction and asked for values only
 * in get. So each get call hands their current values to the use case constructor.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ToggleInventoryItemUseCase_Factory implements Factory<ToggleInventoryItemUseCase> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public ToggleInventoryItemUseCase_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ToggleInventoryItemUseCase get() {
    // Argument order follows the constructor: manager, monitor, subscriber scheduler, observer
    // scheduler. The two scheduler providers share a type, so a swap would compile silently.
    return new ToggleInventoryItemUseCase(
        inventoryManagerProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that returns the factory through the Factory interface.
   */
  public static Factory<ToggleInventoryItemUseCase> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new ToggleInventoryItemUseCase_Factory(inventoryManagerProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
