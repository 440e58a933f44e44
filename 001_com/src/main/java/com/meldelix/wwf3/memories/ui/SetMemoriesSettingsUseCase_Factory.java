/*
 * Dagger factory that creates a new SetMemoriesSettingsUseCase on each get call from a settings
 * manager, a leak monitor and two schedulers.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMemoriesSettingsUseCase_Factory implements Factory<SetMemoriesSettingsUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Both scheduler providers have the same Scheduler type, so only their argument order keeps
   * subscribe-on and observe-on apart. The subscriber scheduler comes third and the observer
   * scheduler fourth, matching the constructor.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetMemoriesSettingsUseCase_Factory(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetMemoriesSettingsUseCase get() {
    // Every provider is asked on each call, so this factory never reuses a use case instance.
    return new SetMemoriesSettingsUseCase(settingsManagerProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetMemoriesSettingsUseCase> create(Provider<RNSettingsManager> settingsManagerProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new SetMemoriesSettingsUseCase_Factory(settingsManagerProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
