/*
 * Supplies GetGameboardTilesetDetailsUseCase to Dagger by holding five providers. On each get(),
 * it pulls one value from each provider and passes the values to the use case's public constructor
 * in matching order.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * No instance is kept, so every get() builds a new use case.
 */
public final class GetGameboardTilesetDetailsUseCase_Factory implements Factory<GetGameboardTilesetDetailsUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer Scheduler providers have the same type. Swapping their positions
   * here or in get() would still compile but would hand the use case the wrong schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  public GetGameboardTilesetDetailsUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileAssetManagerProvider = customTileAssetManagerProvider;
  }

  /**
   * Provider values are fetched in field order, so a provider with side effects runs them once per
   * get().
   */
  @Override
  public GetGameboardTilesetDetailsUseCase get() {
    return new GetGameboardTilesetDetailsUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        customTileRepositoryProvider.get(),
        customTileAssetManagerProvider.get());
  }

  /**
   * Static convenience that only forwards to the constructor without resolving any provider.
   */
  public static Factory<GetGameboardTilesetDetailsUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    return new GetGameboardTilesetDetailsUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider, customTileAssetManagerProvider);
  }
}
