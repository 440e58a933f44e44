/*
 * Dagger factory for MarkShowCustomTilesInventoryFavoritingFTUEUseCase that holds one provider for
 * each of the four constructor arguments. It creates a fresh use case on every get() call.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkShowCustomTilesInventoryFavoritingFTUEUseCase_Factory implements Factory<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public MarkShowCustomTilesInventoryFavoritingFTUEUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, 
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public MarkShowCustomTilesInventoryFavoritingFTUEUseCase get() {
    // Pulls one value from each provider in the order the use case constructor expects: monitor,
    // subscriber scheduler, observer scheduler, repository. Reordering these arguments would
    // silently mix up the two schedulers.
    return new MarkShowCustomTilesInventoryFavoritingFTUEUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Static shortcut over the constructor that stores the same four providers without resolving any
   * of them.
   */
  public static Factory<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {    return new MarkShowCustomTilesInventoryFavoritingFTUEUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);  }

}
