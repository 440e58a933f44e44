/*
 * A Dagger Factory for GetCustomTilesDescriptionNameDataUseCase. It keeps providers for the leak
 * monitor, the two schedulers and the tile repository, and builds a new use case from them on
 * every get().
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCustomTilesDescriptionNameDataUseCase_Factory implements Factory<GetCustomTilesDescriptionNameDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next both supply a Scheduler and are told apart only by position: the
   * first goes to the subscriber parameter, the second to the observer parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public GetCustomTilesDescriptionNameDataUseCase_Factory(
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
   * Each call resolves all four providers and builds a new instance; nothing is cached.
   */
  @Override
  public final GetCustomTilesDescriptionNameDataUseCase get() {
    return new GetCustomTilesDescriptionNameDataUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        customTileRepositoryProvider.get());
  }

  /**
   * Keeps the same parameter order as the constructor, so the two scheduler providers must not be
   * swapped.
   */
  public static Factory<GetCustomTilesDescriptionNameDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new GetCustomTilesDescriptionNameDataUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        customTileRepositoryProvider);
  }
}
