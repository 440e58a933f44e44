/*
 * Dagger factory for TaxonomyUseCase with providers for the tracking helper, the leak monitor and
 * two schedulers. get and provideInstance build a new use case from freshly resolved values, and
 * newTaxonomyUseCase takes ready instances.
 */
package com.meldelix.wwf3.analytics.domain;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TaxonomyUseCase_Factory implements Factory<TaxonomyUseCase> {
  public final Provider<Words2ZTrackHelper> helperProvider;

  public final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * schedulerProvider supplies the subscribe scheduler and observerSchedulerProvider the observe
   * scheduler. Both are Provider<Scheduler>, so swapping them still compiles but silently swaps
   * the role each scheduler gets in the base class.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public TaxonomyUseCase_Factory(Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.helperProvider = helperProvider;
    this.monitorProvider = monitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public TaxonomyUseCase get() {
    // Each call constructs a separate TaxonomyUseCase; nothing is cached here.
    return provideInstance(helperProvider, monitorProvider, schedulerProvider, observerSchedulerProvider);
  }

  public static TaxonomyUseCase_Factory create(Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new TaxonomyUseCase_Factory(helperProvider, monitorProvider, schedulerProvider, observerSchedulerProvider);
  }

  public static TaxonomyUseCase newTaxonomyUseCase(Words2ZTrackHelper helper,
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    return new TaxonomyUseCase(helper, memoryLeakMonitor, subscribeScheduler, observeScheduler);
  }

  public static TaxonomyUseCase provideInstance(Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Argument order must match the constructor: helper, monitor, subscribe scheduler, observe
    // scheduler.
    return new TaxonomyUseCase(helperProvider.get(), monitorProvider.get(), schedulerProvider.get(), observerSchedulerProvider.get());
  }
}
