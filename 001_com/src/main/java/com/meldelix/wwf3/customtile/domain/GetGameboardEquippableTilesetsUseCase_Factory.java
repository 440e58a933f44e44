/*
 * Builds GetGameboardEquippableTilesetsUseCase instances for Dagger from six providers it holds
 * from construction onward. Each get() call asks every provider for a value in turn and passes the
 * values positionally to the use case's constructor, so the provider order here must match that
 * constructor's parameter order.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Implements Dagger's Factory, so callers depend only on get(). No instance is cached here, and
 * each call constructs a new use case.
 */
public final class GetGameboardEquippableTilesetsUseCase_Factory implements Factory<GetGameboardEquippableTilesetsUseCase> {
  /**
   * The two Scheduler providers share one type, so only their position tells them apart: the first
   * fills the subscriber slot and the second the observer slot.
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  public GetGameboardEquippableTilesetsUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.contextProvider = contextProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileAssetManagerProvider = customTileAssetManagerProvider;
  }

  /**
   * Providers are queried in declaration order on every call, so any side effects of their get()
   * run once per call here.
   */
  @Override
  public GetGameboardEquippableTilesetsUseCase get() {
    return new GetGameboardEquippableTilesetsUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        contextProvider.get(),
        customTileRepositoryProvider.get(),
        customTileAssetManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers. It is equivalent to calling the
   * constructor, and nothing is resolved until get().
   */
  public static Factory<GetGameboardEquippableTilesetsUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    return new GetGameboardEquippableTilesetsUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, contextProvider, customTileRepositoryProvider, customTileAssetManagerProvider);
  }
}
