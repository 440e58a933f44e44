/*
 * Builds DailyDripFlowFinishedUseCase instances for the Dagger graph from four providers. The
 * constructor only stores them, and get() pulls one value from each and hands them to the use case
 * constructor.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowFinishedUseCase_Factory implements Factory<DailyDripFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public DailyDripFlowFinishedUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public DailyDripFlowFinishedUseCase get() {
    // Each get() call makes a new use case. Both schedulers have the type Scheduler, so they must
    // stay in the constructor's subscriber-then-observer order here; a swap would still compile.
    return new DailyDripFlowFinishedUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyDripManagerProvider.get());
  }

  public static Factory<DailyDripFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // create only wraps the providers, and nothing is fetched from them until get() runs.
    return new DailyDripFlowFinishedUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyDripManagerProvider);
  }
}
