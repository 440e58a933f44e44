/*
 * Dagger factory that produces a new GetInventoryItemUseCase per get() call. It fetches the
 * repository, leak monitor and both schedulers from their providers, calls the use case
 * constructor in that order, and then passes the instance through the MembersInjector. The
 * argument order in the constructor and create mirrors the use case constructor.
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
 * A {@link Factory} for {@link GetInventoryItemUseCase}.
 */
public final class GetInventoryItemUseCase_Factory implements Factory<GetInventoryItemUseCase> {
  /**
   * Applied to every instance after construction, before get() returns it.
   */
  private final MembersInjector<GetInventoryItemUseCase> membersInjector;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetInventoryItemUseCase_Factory(
      MembersInjector<GetInventoryItemUseCase> membersInjector,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts run only with assertions enabled, so they are not a runtime guarantee that the
    // providers are non-null.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inventoryRepositoryProvider != null;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetInventoryItemUseCase get() {
    // Providers are asked anew on each call, with the subscriber scheduler passed third and the
    // observer scheduler fourth to match the @Named parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetInventoryItemUseCase(
            inventoryRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static wrapper around the constructor, typed as the Factory interface.
   */
  public static Factory<GetInventoryItemUseCase> create(
      MembersInjector<GetInventoryItemUseCase> membersInjector,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetInventoryItemUseCase_Factory(
        membersInjector,
        inventoryRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
