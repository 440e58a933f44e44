/*
 * Builds SetSoloChallengeAutoStartUseCase instances for Dagger from six providers. The constructor
 * stores them. Each get() fetches one value from every provider and passes the values in the use
 * case constructor's order. That order puts the leak monitor and both schedulers between the UI
 * state manager and the taxonomy helper rather than last. create wraps the same providers in a new
 * factory.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetSoloChallengeAutoStartUseCase_Factory implements Factory<SetSoloChallengeAutoStartUseCase> {
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Supplies the UI state manager that the use case calls to refresh auto start cooldowns on
   * opt-in, or to disable auto start on opt-out.
   */
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Supplies the helper that records each toggle of the auto start setting. It is the last
   * constructor argument, so get() must keep it after the observer scheduler.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  public SetSoloChallengeAutoStartUseCase_Factory(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final SetSoloChallengeAutoStartUseCase get() {
    return new SetSoloChallengeAutoStartUseCase(
        settingsManagerProvider.get(),
        soloSeriesUIStateManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static shortcut that takes the providers in the same parameter order as the constructor.
   */
  public static Factory<SetSoloChallengeAutoStartUseCase> create(
      Provider<RNSettingsManager> settingsManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    return new SetSoloChallengeAutoStartUseCase_Factory(settingsManagerProvider, soloSeriesUIStateManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, taxonomyHelperProvider);
  }
}
