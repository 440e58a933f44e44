/*
 * Dagger Factory that creates GetMysteryBoxPreviewRewardsUseCase from six providers, one for each
 * constructor argument.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxPreviewRewardsUseCase_Factory implements Factory<GetMysteryBoxPreviewRewardsUseCase> {
  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<MysteryBoxEOSConfig> eosConfigProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * The two scheduler providers share a type and differ only in position, so the order of the
   * arguments decides which scheduler becomes the subscriber one and which the observer one.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxPreviewRewardsUseCase_Factory(
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<MysteryBoxEOSConfig> eosConfigProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.customTileManagerProvider = customTileManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call pulls a fresh value from every provider and builds a new use case. The order is
   * custom tile manager, EOS config, leak monitor, mystery box manager, subscriber scheduler,
   * observer scheduler, which is the constructor's order and not the order of the fields it
   * assigns.
   */
  @Override
  public GetMysteryBoxPreviewRewardsUseCase get() {
    return new GetMysteryBoxPreviewRewardsUseCase(customTileManagerProvider.get(), eosConfigProvider.get(), memoryLeakMonitorProvider.get(), mysteryBoxManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory, with parameters in the same
   * order as the constructor.
   */
  public static Factory<GetMysteryBoxPreviewRewardsUseCase> create(
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<MysteryBoxEOSConfig> eosConfigProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMysteryBoxPreviewRewardsUseCase_Factory(customTileManagerProvider, eosConfigProvider, memoryLeakMonitorProvider, mysteryBoxManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
