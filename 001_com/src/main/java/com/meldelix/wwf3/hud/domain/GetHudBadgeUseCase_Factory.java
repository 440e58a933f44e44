/*
 * Dagger factory for GetHudBadgeUseCase that builds a new instance on every get call, pulling each
 * of the seven constructor arguments from its own Provider at that moment. The constructor only
 * stores the providers and calls none of them, so a dependency is not resolved until get runs.
 * create is a static route to the constructor, and get does no caching, so any sharing of the use
 * case has to come from the caller or component scope.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetHudBadgeUseCase_Factory implements Factory<GetHudBadgeUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by their position in the
   * constructor and in get.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Each get call asks this provider again, so whether the use case sees a shared repository
   * depends on that provider's scope.
   */
  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<AchievementsUIManager> achievementsUIManagerProvider;

  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  public GetHudBadgeUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.achievementsUIManagerProvider = achievementsUIManagerProvider;
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
  }

  @Override
  public GetHudBadgeUseCase get() {
    // Arguments must follow the GetHudBadgeUseCase constructor order; swapping the two Scheduler
    // providers would still compile but would swap the subscribe and observe threads.
    return new GetHudBadgeUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get(), customTileEOSConfigProvider.get(), achievementsUIManagerProvider.get(), achievementsEOSConfigProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are not checked or called here.
   */
  public static Factory<GetHudBadgeUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider) {
    return new GetHudBadgeUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider, customTileEOSConfigProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider);
  }
}
