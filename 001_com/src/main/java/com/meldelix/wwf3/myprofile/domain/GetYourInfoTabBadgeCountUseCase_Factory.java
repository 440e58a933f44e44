/*
 * Dagger factory that constructs a fresh GetYourInfoTabBadgeCountUseCase on each get(). It holds
 * one Provider per constructor argument and queries each one at that moment, so scoping is left to
 * the providers. The static create() is how the component obtains the factory from its providers.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetYourInfoTabBadgeCountUseCase_Factory implements Factory<GetYourInfoTabBadgeCountUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<AchievementsUIManager> achievementsUIManagerProvider;

  private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  /**
   * The subscriber and observer providers have the same Scheduler type, so only their order
   * separates them. They are passed last, subscriber first, matching the use case constructor,
   * which takes the achievements dependencies before the schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetYourInfoTabBadgeCountUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.achievementsUIManagerProvider = achievementsUIManagerProvider;
    this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetYourInfoTabBadgeCountUseCase get() {
    // The arguments follow the constructor's order: leak monitor, UI manager, config, subscriber
    // scheduler, observer scheduler. Reordering them would not compile for the first three, but
    // swapping the two schedulers would compile and misroute them.
    return new GetYourInfoTabBadgeCountUseCase(memoryLeakMonitorProvider.get(), achievementsUIManagerProvider.get(), achievementsEOSConfigProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Takes the five providers in constructor order and returns a new factory on every call.
   */
  public static Factory<GetYourInfoTabBadgeCountUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<AchievementsUIManager> achievementsUIManagerProvider, Provider<AchievementsEOSConfig> achievementsEOSConfigProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new GetYourInfoTabBadgeCountUseCase_Factory(memoryLeakMonitorProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
