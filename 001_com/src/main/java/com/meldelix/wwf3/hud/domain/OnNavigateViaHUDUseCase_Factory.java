/*
 * Dagger factory that returns a new OnNavigateViaHUDUseCase on each get call, with the leak
 * monitor, both schedulers and the HUD manager taken from their providers at that moment. create
 * wraps the constructor, which stores the providers without calling them.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnNavigateViaHUDUseCase_Factory implements Factory<OnNavigateViaHUDUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Must yield the same W3HUDManager that the notifying use case gets, or this listener will never
   * receive an event.
   */
  private final Provider<W3HUDManager> w3HUDManagerProvider;

  public OnNavigateViaHUDUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> w3HUDManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.w3HUDManagerProvider = w3HUDManagerProvider;
  }

  @Override
  public OnNavigateViaHUDUseCase get() {
    // The two Scheduler arguments are matched by position only: subscribe scheduler first, then
    // observe scheduler, as the constructor expects.
    return new OnNavigateViaHUDUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), w3HUDManagerProvider.get());
  }

  public static Factory<OnNavigateViaHUDUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> w3HUDManagerProvider) {
    return new OnNavigateViaHUDUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, w3HUDManagerProvider);
  }
}
