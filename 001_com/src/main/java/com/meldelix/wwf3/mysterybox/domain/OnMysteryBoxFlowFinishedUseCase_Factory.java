/*
 * Builds OnMysteryBoxFlowFinishedUseCase instances for Dagger from four providers, one for each
 * constructor argument. create wraps the providers in a factory, and each get call pulls a fresh
 * value from every provider and constructs a new use case. Whether those values are shared across
 * calls depends on how each provider is bound.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnMysteryBoxFlowFinishedUseCase_Factory implements Factory<OnMysteryBoxFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers have the same type, so only the field and argument order keeps the
   * subscriber scheduler apart from the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  public OnMysteryBoxFlowFinishedUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
  }

  @Override
  public final OnMysteryBoxFlowFinishedUseCase get() {
    // The arguments follow the constructor's order (monitor, subscriber scheduler, observer
    // scheduler, manager), and a change to that constructor has to be mirrored here.
    return new OnMysteryBoxFlowFinishedUseCase(monitorProvider.get(),
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get(),
        mysteryBoxManagerProvider.get());
  }

  public static Factory<OnMysteryBoxFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    return new OnMysteryBoxFlowFinishedUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, mysteryBoxManagerProvider);
  }
}
