/*
 * Dagger factory that builds a new SetEntryNotifEnabledUseCase on every get() by pulling each
 * dependency from its provider in constructor order. The two Scheduler providers share one type,
 * so only their position in the constructor and in create() decides which one becomes the
 * subscriber scheduler and which the observer scheduler.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetEntryNotifEnabledUseCase_Factory implements Factory<SetEntryNotifEnabledUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetEntryNotifEnabledUseCase_Factory(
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
  public SetEntryNotifEnabledUseCase get() {
    // No instance is cached: each call yields a fresh use case and calls every provider once.
    // Argument order must match the use case constructor, above all for the two schedulers of the
    // same type.
    return new SetEntryNotifEnabledUseCase(
        settingsManagerProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get());
  }

  public static Factory<SetEntryNotifEnabledUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider, 
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider) {
    // Only stores the four providers; none of them is called until get().
    return new SetEntryNotifEnabledUseCase_Factory(
        settingsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
