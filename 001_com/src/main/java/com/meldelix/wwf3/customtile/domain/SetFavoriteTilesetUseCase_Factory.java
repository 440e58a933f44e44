/*
 * Dagger factory for SetFavoriteTilesetUseCase that keeps one provider per constructor argument
 * and builds a new use case on each get().
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFavoriteTilesetUseCase_Factory implements Factory<SetFavoriteTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Must line up with the use case's subscriber-scheduler parameter. Its only difference from the
   * next field is its position, since both have the type Scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public SetFavoriteTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public SetFavoriteTilesetUseCase get() {
    // Calls each provider exactly once per get(). Repeated get() calls therefore give separate use
    // case instances.
    return new SetFavoriteTilesetUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers, so nothing is created
   * until get() runs.
   */
  public static Factory<SetFavoriteTilesetUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {    return new SetFavoriteTilesetUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);  }

}
