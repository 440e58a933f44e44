/*
 * Builds SetNotificationsSoundsSettingsUseCase objects for Dagger from four providers: a settings
 * manager, a memory leak monitor and two schedulers. The constructor and the static create method
 * only store the providers, and nothing is resolved until get is called.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetNotificationsSoundsSettingsUseCase_Factory implements Factory<SetNotificationsSoundsSettingsUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both Scheduler providers have the same type, so only their position tells them apart. This one
   * feeds the use case's third argument and uiSchedulerProvider feeds the fourth, and swapping
   * them would still compile.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SetNotificationsSoundsSettingsUseCase_Factory(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SetNotificationsSoundsSettingsUseCase get() {
    // Each call asks every provider again and builds a new use case.
    return new SetNotificationsSoundsSettingsUseCase(settingsManagerProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static Factory<SetNotificationsSoundsSettingsUseCase> create(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SetNotificationsSoundsSettingsUseCase_Factory(settingsManagerProvider, memoryLeakMonitorProvider, schedulerProvider, uiSchedulerProvider);
  }
}
