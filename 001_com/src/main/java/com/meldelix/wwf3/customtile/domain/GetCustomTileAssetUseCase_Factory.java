/*
 * Dagger factory for GetCustomTileAssetUseCase, whose constructor is package-private, so this
 * public class gives callers outside the package a way to build one. Besides the provider-based
 * get and create pair, it offers newGetCustomTileAssetUseCase for callers that already hold the
 * four dependencies.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCustomTileAssetUseCase_Factory implements Factory<GetCustomTileAssetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  /**
   * Provides the asset manager whose loadAssetFromTilesetId call becomes the use case's
   * observable.
   */
  private final Provider<CustomTileAssetManager> assetManager;

  public GetCustomTileAssetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler, Provider<Scheduler> observerScheduler,
      Provider<CustomTileAssetManager> assetManager) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.assetManager = assetManager;
  }

  @Override
  public GetCustomTileAssetUseCase get() {
    // Every get call resolves all four providers and returns a new use case.
    return new GetCustomTileAssetUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), assetManager.get());
  }

  public static Factory<GetCustomTileAssetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler, Provider<CustomTileAssetManager> assetManager) {
    return new GetCustomTileAssetUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, assetManager);
  }

  /**
   * Takes ready instances instead of providers, so nothing is resolved here. The arguments go to
   * the constructor unchanged and in the same order.
   */
  public static GetCustomTileAssetUseCase newGetCustomTileAssetUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler,
      CustomTileAssetManager assetManager) {
    return new GetCustomTileAssetUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, assetManager);
  }
}
