/*
 * Provides GrantDailyDripMysteryBoxUseCase to the injection graph by holding four providers and
 * combining their values in get().
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantDailyDripMysteryBoxUseCase_Factory implements Factory<GrantDailyDripMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public GrantDailyDripMysteryBoxUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public GrantDailyDripMysteryBoxUseCase get() {
    // Builds one new use case per call from a fresh get() on each provider. The subscriber
    // scheduler must come before the observer scheduler to match the constructor; both have the
    // same type, so a swap would not be caught.
    return new GrantDailyDripMysteryBoxUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<GrantDailyDripMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // Creates the factory from the given providers; no provider is queried until get().
    return new GrantDailyDripMysteryBoxUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyDripManagerProvider);
  }
}
