/*
 * Dagger factory for GetCustomTilesGlobalToggleUseCase. It stores providers for the leak monitor,
 * the two named schedulers and the custom tile manager, and each get call resolves them in
 * constructor order and builds a new use case.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCustomTilesGlobalToggleUseCase_Factory implements Factory<GetCustomTilesGlobalToggleUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  /**
   * The manager supplied here is the one the use case asks for the display toggle each time it is
   * subscribed.
   */
  private final Provider<CustomTileManager> tileManager;

  public GetCustomTilesGlobalToggleUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler, Provider<CustomTileManager> tileManager) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.tileManager = tileManager;
  }

  @Override
  public GetCustomTilesGlobalToggleUseCase get() {
    return new GetCustomTilesGlobalToggleUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), tileManager.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving any of them.
   */
  public static Factory<GetCustomTilesGlobalToggleUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler, Provider<CustomTileManager> tileManager) {
    return new GetCustomTilesGlobalToggleUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, tileManager);
  }
}
