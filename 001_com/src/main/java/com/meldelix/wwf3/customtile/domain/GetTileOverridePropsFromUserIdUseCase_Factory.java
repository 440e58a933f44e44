/*
 * Creates GetTileOverridePropsFromUserIdUseCase for Dagger. The use case's constructor has no
 * access modifier, so this factory can call it only because both sit in the same package. get()
 * pulls one value from each of the six stored providers, and
 * newGetTileOverridePropsFromUserIdUseCase does the same construction from values already in hand.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds providers only, never a built use case, so each get() returns a new instance.
 */
public final class GetTileOverridePropsFromUserIdUseCase_Factory implements Factory<GetTileOverridePropsFromUserIdUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both Scheduler providers share a type, so position alone decides which becomes the subscriber
   * scheduler and which the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The manager provider comes before the repository provider, matching the constructor, which
   * takes CustomTileManager before CustomTileRepository.
   */
  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  public GetTileOverridePropsFromUserIdUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileAssetManagerProvider = customTileAssetManagerProvider;
  }

  /**
   * Each provider is queried once per call, in field order. Any provider side effects therefore
   * repeat on every get().
   */
  @Override
  public GetTileOverridePropsFromUserIdUseCase get() {
    return new GetTileOverridePropsFromUserIdUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        customTileManagerProvider.get(),
        customTileRepositoryProvider.get(),
        customTileAssetManagerProvider.get());
  }

  /**
   * Wraps the providers without querying them, so nothing is built until get().
   */
  public static Factory<GetTileOverridePropsFromUserIdUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    return new GetTileOverridePropsFromUserIdUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileManagerProvider, customTileRepositoryProvider, customTileAssetManagerProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold every dependency. The arguments
   * follow the constructor's order.
   */
  public static GetTileOverridePropsFromUserIdUseCase newGetTileOverridePropsFromUserIdUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler,
      Scheduler observerScheduler, CustomTileManager customTileManager,
      CustomTileRepository customTileRepository, CustomTileAssetManager customTileAssetManager) {
    return new GetTileOverridePropsFromUserIdUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, customTileManager, customTileRepository, customTileAssetManager);
  }
}
