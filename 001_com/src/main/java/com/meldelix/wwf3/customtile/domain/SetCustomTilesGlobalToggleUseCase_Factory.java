/*
 * Dagger factory for SetCustomTilesGlobalToggleUseCase that stores four providers and builds a new
 * use case from them on each get().
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetCustomTilesGlobalToggleUseCase_Factory implements Factory<SetCustomTilesGlobalToggleUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Shares the Scheduler type with the provider above, so the two are kept apart only by their
   * position in the constructor and in the get() call.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public SetCustomTilesGlobalToggleUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public SetCustomTilesGlobalToggleUseCase get() {
    // Resolves each provider once per call, in the order monitor, subscriber scheduler, observer
    // scheduler, repository, matching the use case constructor.
    return new SetCustomTilesGlobalToggleUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Static form of the constructor that returns the factory as a Factory without calling any
   * provider.
   */
  public static Factory<SetCustomTilesGlobalToggleUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {    return new SetCustomTilesGlobalToggleUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);  }

}
