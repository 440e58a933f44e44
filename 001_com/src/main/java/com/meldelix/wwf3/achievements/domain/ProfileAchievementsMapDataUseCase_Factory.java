/*
 * Creates ProfileAchievementsMapDataUseCase instances through Dagger's Factory interface from
 * three Providers: the memory leak monitor, the subscriber scheduler and the observer scheduler.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProfileAchievementsMapDataUseCase_Factory implements Factory<ProfileAchievementsMapDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public ProfileAchievementsMapDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final ProfileAchievementsMapDataUseCase get() {
    // Each get() resolves all three providers again and builds a new use case. The schedulers must
    // stay in subscriber-then-observer order to match the constructor.
    return new ProfileAchievementsMapDataUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<ProfileAchievementsMapDataUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new ProfileAchievementsMapDataUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
