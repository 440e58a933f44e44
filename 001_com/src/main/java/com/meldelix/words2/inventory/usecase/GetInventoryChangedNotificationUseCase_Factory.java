/*
 * Dagger factory for GetInventoryChangedNotificationUseCase whose get() builds a new instance from
 * its four providers and then runs the MembersInjector on it. The constructor, create and get all
 * list the repository provider last, mirroring the use case constructor. Any change to that
 * constructor's argument order has to be repeated here.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GetInventoryChangedNotificationUseCase}.
 */
public final class GetInventoryChangedNotificationUseCase_Factory
    implements Factory<GetInventoryChangedNotificationUseCase> {
  /**
   * Runs on each instance that get() returns, after construction.
   */
  private final MembersInjector<GetInventoryChangedNotificationUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Feeds the fourth and last constructor argument.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryChangedNotificationUseCase_Factory(
      MembersInjector<GetInventoryChangedNotificationUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Null checks that take effect only when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert inventoryRepositoryProvider != null;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public final GetInventoryChangedNotificationUseCase get() {
    // Each provider is asked for a value on every call; the result is the object the constructor
    // produced, after member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetInventoryChangedNotificationUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            inventoryRepositoryProvider.get()));
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static Factory<GetInventoryChangedNotificationUseCase> create(
      MembersInjector<GetInventoryChangedNotificationUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryChangedNotificationUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        inventoryRepositoryProvider);
  }
}
