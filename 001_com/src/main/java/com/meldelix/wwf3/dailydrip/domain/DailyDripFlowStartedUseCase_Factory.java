/*
 * Supplies DailyDripFlowStartedUseCase objects to the Dagger graph from four stored providers and
 * resolves them only when get() is called.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowStartedUseCase_Factory implements Factory<DailyDripFlowStartedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public DailyDripFlowStartedUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public DailyDripFlowStartedUseCase get() {
    // Fetches one value from every provider on each call and builds a fresh use case. The two
    // Scheduler providers must stay in the constructor's order, subscriber first and observer
    // second, because swapping them still type-checks.
    return new DailyDripFlowStartedUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<DailyDripFlowStartedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // Static entry point that stores the providers in a new factory without asking any of them for
    // a value.
    return new DailyDripFlowStartedUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyDripManagerProvider);
  }
}
