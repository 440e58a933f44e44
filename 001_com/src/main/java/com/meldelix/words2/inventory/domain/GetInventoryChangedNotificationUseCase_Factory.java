/*
 * Dagger factory for GetInventoryChangedNotificationUseCase. It keeps a Provider for the leak
 * monitor, both schedulers and the repository, and each get() pulls one value from each and
 * constructs a new use case.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetInventoryChangedNotificationUseCase_Factory implements Factory<GetInventoryChangedNotificationUseCase> {
  /**
   * Field order mirrors the constructor, with the monitor first and the repository last.
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position separates the subscriber
   * scheduler from the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryChangedNotificationUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetInventoryChangedNotificationUseCase get() {
    // Order must match the constructor: monitor, subscriber scheduler, observer scheduler,
    // repository.
    return new GetInventoryChangedNotificationUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        inventoryRepositoryProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<GetInventoryChangedNotificationUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryChangedNotificationUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        inventoryRepositoryProvider);
  }
}
