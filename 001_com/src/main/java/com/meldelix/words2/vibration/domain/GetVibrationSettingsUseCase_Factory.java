/*
 * Supplies GetVibrationSettingsUseCase instances for Dagger from four providers: the settings
 * manager, the leak monitor and two Scheduler providers. Both scheduler providers have the type
 * Scheduler, so only their position tells them apart. The subscriber provider must stay third and
 * the observer provider fourth to match the constructor's named parameters. Each get() call builds
 * a new use case, and no instance is retained.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetVibrationSettingsUseCase_Factory implements Factory<GetVibrationSettingsUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetVibrationSettingsUseCase_Factory(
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
  public GetVibrationSettingsUseCase get() {
    return new GetVibrationSettingsUseCase(
        settingsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; the arguments go in the same order, and the same
   * scheduler positions apply.
   */
  public static Factory<GetVibrationSettingsUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetVibrationSettingsUseCase_Factory(
        settingsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
