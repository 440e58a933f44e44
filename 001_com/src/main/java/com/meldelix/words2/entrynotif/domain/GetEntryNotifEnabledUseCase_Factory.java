/*
 * Creates GetEntryNotifEnabledUseCase for dependency injection. create stores four providers, and
 * each get call resolves all four at that moment and passes the results to a new use case.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetEntryNotifEnabledUseCase_Factory implements Factory<GetEntryNotifEnabledUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Two providers share the Scheduler type, so only their position tells them apart. The third
   * constructor argument is the subscriber scheduler and the fourth is the observer scheduler, in
   * the same order as the use case's named parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetEntryNotifEnabledUseCase_Factory(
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
  public final GetEntryNotifEnabledUseCase get() {
    // Swapping the two Scheduler providers would still compile, since both are Scheduler, but
    // would hand each scheduler to the other's parameter.
    return new GetEntryNotifEnabledUseCase(
        settingsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetEntryNotifEnabledUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Returns a new factory on each call, holding the providers in the same order the constructor
    // expects.
    return new GetEntryNotifEnabledUseCase_Factory(
        settingsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
