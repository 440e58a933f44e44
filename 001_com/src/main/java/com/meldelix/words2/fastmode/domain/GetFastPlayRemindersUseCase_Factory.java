/*
 * Supplies GetFastPlayRemindersUseCase instances to the Dagger graph from four Providers that
 * match its constructor arguments. get() reads every Provider on each call and builds a new use
 * case, and create() wraps the Providers unchanged.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFastPlayRemindersUseCase_Factory implements Factory<GetFastPlayRemindersUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This Provider must supply the scheduler bound as "scheduler_subscriber", which is passed
   * third. Both scheduler Providers have the type Scheduler, so swapping them would swap the two
   * schedulers with no compile error.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Supplies the "scheduler_observer" scheduler, which is passed last to the constructor.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetFastPlayRemindersUseCase_Factory(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetFastPlayRemindersUseCase get() {
    return new GetFastPlayRemindersUseCase(
        settingsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Takes its Providers in the same order as the constructor, including subscriber before
   * observer.
   */
  public static Factory<GetFastPlayRemindersUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetFastPlayRemindersUseCase_Factory(
        settingsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
