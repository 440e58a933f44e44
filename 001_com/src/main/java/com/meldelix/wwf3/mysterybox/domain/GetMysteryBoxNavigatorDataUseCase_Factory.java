/*
 * Dagger Factory that creates GetMysteryBoxNavigatorDataUseCase from five providers, one for each
 * constructor argument.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxNavigatorDataUseCase_Factory implements Factory<GetMysteryBoxNavigatorDataUseCase> {
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers have the same type, so only their position in
   * the constructor call keeps them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxNavigatorDataUseCase_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.claimableManagerProvider = claimableManagerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call pulls a fresh value from every provider and builds a new use case. The arguments
   * must stay in the constructor's order: claimable manager, solo series manager, leak monitor,
   * subscriber scheduler, observer scheduler.
   */
  @Override
  public GetMysteryBoxNavigatorDataUseCase get() {
    return new GetMysteryBoxNavigatorDataUseCase(claimableManagerProvider.get(), soloSeriesManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory, with the same parameter
   * order as the constructor.
   */
  public static Factory<GetMysteryBoxNavigatorDataUseCase> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetMysteryBoxNavigatorDataUseCase_Factory(claimableManagerProvider, soloSeriesManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
