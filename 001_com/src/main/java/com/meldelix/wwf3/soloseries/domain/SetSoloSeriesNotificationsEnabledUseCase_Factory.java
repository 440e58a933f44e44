/*
 * Dagger factory for SetSoloSeriesNotificationsEnabledUseCase that holds one provider per
 * constructor argument and resolves all four on each get() call, so every call yields a new use
 * case.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetSoloSeriesNotificationsEnabledUseCase_Factory implements Factory<SetSoloSeriesNotificationsEnabledUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers share the type Scheduler, so only their position tells them apart;
   * the subscriber one must come before the observer one.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetSoloSeriesNotificationsEnabledUseCase_Factory(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetSoloSeriesNotificationsEnabledUseCase get() {
    // Argument order matches the use case constructor: settings manager, leak monitor, subscribe
    // scheduler, then observe scheduler. Swapping the two schedulers would still compile, but the
    // write would run and its result would arrive on the wrong threads.
    return new SetSoloSeriesNotificationsEnabledUseCase( settingsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get() );
  }

  public static Factory<SetSoloSeriesNotificationsEnabledUseCase> create(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new SetSoloSeriesNotificationsEnabledUseCase_Factory(settingsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
