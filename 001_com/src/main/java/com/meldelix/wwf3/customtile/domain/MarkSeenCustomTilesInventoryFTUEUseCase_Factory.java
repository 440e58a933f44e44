/*
 * Supplies MarkSeenCustomTilesInventoryFTUEUseCase to Dagger from four providers. Each get()
 * builds a new use case by resolving every provider in constructor order.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Keeps only providers, so the repository and schedulers are resolved afresh on each get() call.
 */
public final class MarkSeenCustomTilesInventoryFTUEUseCase_Factory implements Factory<MarkSeenCustomTilesInventoryFTUEUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share a type, so their order here and in get() is the
   * only thing that keeps them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public MarkSeenCustomTilesInventoryFTUEUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  /**
   * No caching happens here: two get() calls produce two separate use cases, each with its own
   * resolved dependencies.
   */
  @Override
  public MarkSeenCustomTilesInventoryFTUEUseCase get() {
    return new MarkSeenCustomTilesInventoryFTUEUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        customTileRepositoryProvider.get());
  }

  /**
   * Only wraps the providers, and nothing is resolved until get().
   */
  public static Factory<MarkSeenCustomTilesInventoryFTUEUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new MarkSeenCustomTilesInventoryFTUEUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);
  }
}
