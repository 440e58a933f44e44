/*
 * Builds GetMatchOfTheDayVisibleNotifUseCase instances for Dagger from four Providers, one per
 * constructor argument. The providers are stored at construction, and each get() pulls a fresh
 * value from every provider and calls the constructor, so repeated calls return distinct use case
 * objects.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMatchOfTheDayVisibleNotifUseCase_Factory implements Factory<GetMatchOfTheDayVisibleNotifUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers have the same type and only their position tells them apart, so the
   * subscriber one must stay third and the observer one fourth to match the constructor's named
   * parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMatchOfTheDayVisibleNotifUseCase_Factory(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMatchOfTheDayVisibleNotifUseCase get() {
    return new GetMatchOfTheDayVisibleNotifUseCase(
        settingsManagerProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the same four providers in a new factory without resolving any
   * of them.
   */
  public static Factory<GetMatchOfTheDayVisibleNotifUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMatchOfTheDayVisibleNotifUseCase_Factory(
        settingsManagerProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
