/*
 * Builds GetMemoriesSettingsUseCase instances for Dagger from four providers: the settings
 * manager, the leak monitor and two schedulers. The providers are stored on construction and
 * resolved only in get(), which makes a new use case on every call.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMemoriesSettingsUseCase_Factory implements Factory<GetMemoriesSettingsUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position separates them. The
   * subscriber scheduler must come third and the observer scheduler fourth, matching the use
   * case's named constructor parameters. Swapping them would still compile, but subscription and
   * observation would each run on the other's scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMemoriesSettingsUseCase_Factory(Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMemoriesSettingsUseCase get() {
    // Resolves each provider once per call, in constructor order.
    return new GetMemoriesSettingsUseCase(settingsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetMemoriesSettingsUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMemoriesSettingsUseCase_Factory(settingsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
