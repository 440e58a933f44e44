/*
 * Builds SetGameSoundsSettingsUseCase objects for the injection graph. Each get call fetches the
 * settings manager, the leak monitor and two schedulers from their providers and constructs a new
 * use case with them. create wraps four providers in a new factory.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetGameSoundsSettingsUseCase_Factory implements Factory<SetGameSoundsSettingsUseCase> {
  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This field has the same Provider<Scheduler> type as observerSchedulerProvider. The constructor
   * and get keep the subscriber scheduler before the observer scheduler, matching the use case's
   * parameter order, and the compiler would not flag a swap.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetGameSoundsSettingsUseCase_Factory(Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetGameSoundsSettingsUseCase get() {
    return new SetGameSoundsSettingsUseCase(rnSettingsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetGameSoundsSettingsUseCase> create(Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new SetGameSoundsSettingsUseCase_Factory(rnSettingsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
