/*
 * Dagger factory that builds a new GetInventoryTabBadgeCountUseCase on every get(). Each of the
 * four dependencies is pulled from its Provider at that moment, so nothing is cached here. The
 * static create() wraps the providers the component hands in.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetInventoryTabBadgeCountUseCase_Factory implements Factory<GetInventoryTabBadgeCountUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position. The subscriber
   * provider must stay before the observer provider, or the use case would receive the named
   * schedulers swapped.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public GetInventoryTabBadgeCountUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public GetInventoryTabBadgeCountUseCase get() {
    // Each provider is queried once per call, so an unscoped provider also yields fresh
    // dependencies for each new use case.
    return new GetInventoryTabBadgeCountUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Builds the factory from the same four providers, in the same order as the constructor.
   */
  public static Factory<GetInventoryTabBadgeCountUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {  
    return new GetInventoryTabBadgeCountUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);
  }
}
