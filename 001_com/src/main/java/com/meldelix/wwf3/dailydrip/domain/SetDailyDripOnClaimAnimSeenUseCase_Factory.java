/*
 * Builds SetDailyDripOnClaimAnimSeenUseCase for dependency injection from four providers held in
 * final fields and resolved inside get().
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetDailyDripOnClaimAnimSeenUseCase_Factory implements Factory<SetDailyDripOnClaimAnimSeenUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public SetDailyDripOnClaimAnimSeenUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public SetDailyDripOnClaimAnimSeenUseCase get() {
    // Every call creates a separate use case from one fresh value per provider. Keep the scheduler
    // arguments as subscriber then observer, since both are Scheduler and reversing them would
    // still compile.
    return new SetDailyDripOnClaimAnimSeenUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<SetDailyDripOnClaimAnimSeenUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // Static creator returning a factory that wraps the providers without calling any of them.
    return new SetDailyDripOnClaimAnimSeenUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyDripManagerProvider);
  }
}
