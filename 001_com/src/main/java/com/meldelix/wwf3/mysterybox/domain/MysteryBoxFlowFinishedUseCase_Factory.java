/*
 * Dagger factory for MysteryBoxFlowFinishedUseCase. It stores four providers and, on each get(),
 * pulls a value from each one to build a new use case. create() wraps the constructor.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MysteryBoxFlowFinishedUseCase_Factory implements Factory<MysteryBoxFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Feeds the last constructor parameter, after the monitor and both schedulers.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  public MysteryBoxFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
  }

  @Override
  public final MysteryBoxFlowFinishedUseCase get() {
    // Providers are read in constructor order: monitor, subscriber scheduler, observer scheduler,
    // then manager. Swapping the two Scheduler providers would still compile but would exchange
    // the subscriber and observer schedulers.
    return new MysteryBoxFlowFinishedUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), mysteryBoxManagerProvider.get());
  }

  public static Factory<MysteryBoxFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    // Static entry point producing the same factory as the constructor.
    return new MysteryBoxFlowFinishedUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, mysteryBoxManagerProvider);
  }
}
