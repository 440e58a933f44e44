/*
 * Builds GetChatNotifToggleUseCase objects for Dagger. It keeps one Provider per constructor
 * argument and resolves all four of them on every get() call, so it keeps no use case between
 * calls.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetChatNotifToggleUseCase_Factory implements Factory<GetChatNotifToggleUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart: the
   * subscriber one must fill the third constructor argument and the observer one the fourth, or
   * the base UseCase would get them swapped.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetChatNotifToggleUseCase_Factory(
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
  public GetChatNotifToggleUseCase get() {
    // Returns a new use case on each call, built from fresh provider lookups.
    return new GetChatNotifToggleUseCase(
        settingsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Wraps the four providers in a new factory, in the same order the constructor takes them.
   */
  public static Factory<GetChatNotifToggleUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetChatNotifToggleUseCase_Factory(
        settingsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
