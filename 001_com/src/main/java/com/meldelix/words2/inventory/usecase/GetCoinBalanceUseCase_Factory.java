/*
 * Dagger factory that builds a new GetCoinBalanceUseCase on each get(). It pulls one value from
 * every Provider, passes them to the use case constructor in that constructor's parameter order,
 * then runs the MembersInjector on the new object and returns it. The constructor and the static
 * create take the same six arguments in the same order, so adding or reordering a
 * GetCoinBalanceUseCase constructor parameter means changing all three signatures here.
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
 * A {@link Factory} for {@link GetCoinBalanceUseCase}.
 */
public final class GetCoinBalanceUseCase_Factory implements Factory<GetCoinBalanceUseCase> {
  /**
   * Applied to each instance after construction, for any injection the constructor does not cover.
   */
  private final MembersInjector<GetCoinBalanceUseCase> membersInjector;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Provider<Scheduler> fields are told apart only by position: this one feeds the fourth
   * constructor argument, and the observer provider feeds the fifth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCoinBalanceUseCase_Factory(
      MembersInjector<GetCoinBalanceUseCase> membersInjector,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inventoryRepositoryProvider != null;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    assert inventoryItemUseCaseProvider != null;
    this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetCoinBalanceUseCase get() {
    // Every call asks each provider again, so whether two calls share collaborators depends on how
    // those providers are scoped; the use case itself is a new object each time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetCoinBalanceUseCase(
            inventoryRepositoryProvider.get(),
            inventoryItemUseCaseProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor and returns it typed as the Factory
   * interface.
   */
  public static Factory<GetCoinBalanceUseCase> create(
      MembersInjector<GetCoinBalanceUseCase> membersInjector,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCoinBalanceUseCase_Factory(
        membersInjector,
        inventoryRepositoryProvider,
        inventoryItemUseCaseProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
