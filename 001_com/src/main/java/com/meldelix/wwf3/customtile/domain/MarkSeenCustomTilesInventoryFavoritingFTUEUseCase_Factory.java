/*
 * Dagger factory that builds a MarkSeenCustomTilesInventoryFavoritingFTUEUseCase from four
 * providers: a memory-leak monitor, two schedulers and the custom tile repository. The constructor
 * only stores the providers, and nothing is resolved until get() runs.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkSeenCustomTilesInventoryFavoritingFTUEUseCase_Factory implements Factory<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. Swapping
   * them here or in get() would still compile but hand each scheduler to the other constructor
   * slot.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public MarkSeenCustomTilesInventoryFavoritingFTUEUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, 
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public MarkSeenCustomTilesInventoryFavoritingFTUEUseCase get() {
    // Each call asks every provider once, in constructor order, and returns a new use case.
    // Whether the four arguments are shared objects depends on how the providers were bound.
    return new MarkSeenCustomTilesInventoryFavoritingFTUEUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and returns the factory typed as its
   * Factory interface.
   */
  public static Factory<MarkSeenCustomTilesInventoryFavoritingFTUEUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {    return new MarkSeenCustomTilesInventoryFavoritingFTUEUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);  }

}
