/*
 * Supplies GetXpStatusForLevelUseCase objects through Dagger's Factory interface. It holds one
 * Provider per constructor argument and resolves all five on every get().
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetXpStatusForLevelUseCase_Factory implements Factory<GetXpStatusForLevelUseCase> {
  private final Provider<AchievementsManager> achievementsManagerProvider;

  /**
   * Supplies the application object passed as the use case's second constructor argument.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetXpStatusForLevelUseCase_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.appProvider = appProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetXpStatusForLevelUseCase get() {
    // Argument order mirrors the use case constructor: manager, application, leak monitor, then
    // the subscriber and observer schedulers. The two Scheduler values share a type, so swapping
    // them would compile and hand each to the wrong parameter.
    return new GetXpStatusForLevelUseCase(achievementsManagerProvider.get(), appProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them; resolution
   * waits until get().
   */
  public static Factory<GetXpStatusForLevelUseCase> create(Provider<AchievementsManager> achievementsManagerProvider, Provider<Words2Application> appProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetXpStatusForLevelUseCase_Factory(achievementsManagerProvider, appProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
