/*
 * Dagger factory for GetInventoryItemActiveUseCase. Its get() draws an InventoryManager, a
 * MemoryLeakMonitor and two schedulers from their providers, passes them to the use case
 * constructor in that order, and runs the MembersInjector on the result. The static create and the
 * constructor take their arguments in the same order.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GetInventoryItemActiveUseCase}.
 */
public final class GetInventoryItemActiveUseCase_Factory
    implements Factory<GetInventoryItemActiveUseCase> {
  /**
   * Runs on each new instance after construction, inside get().
   */
  private final MembersInjector<GetInventoryItemActiveUseCase> membersInjector;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetInventoryItemActiveUseCase_Factory(
      MembersInjector<GetInventoryItemActiveUseCase> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These checks are skipped unless assertions are enabled; without them a null provider is
    // stored as is and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetInventoryItemActiveUseCase get() {
    // Nothing is cached: each call constructs a new use case and asks every provider again, and
    // the subscriber scheduler must stay third and the observer scheduler fourth.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetInventoryItemActiveUseCase(
            inventoryManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Creates the factory from the same arguments as the constructor, in the same order.
   */
  public static Factory<GetInventoryItemActiveUseCase> create(
      MembersInjector<GetInventoryItemActiveUseCase> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetInventoryItemActiveUseCase_Factory(
        membersInjector,
        inventoryManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
