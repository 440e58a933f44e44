/*
 * Dagger factory that returns a new NotifyNavigateViaHUDUseCase on each get call, with the leak
 * monitor, both schedulers and the HUD manager taken from their providers at that moment. create
 * wraps the constructor, which only stores the providers.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotifyNavigateViaHUDUseCase_Factory implements Factory<NotifyNavigateViaHUDUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * This use case and OnNavigateViaHUDUseCase talk only through the manager's relay, so both must
   * receive the same W3HUDManager instance for a notification to reach any listener.
   */
  private final Provider<W3HUDManager> w3HUDManagerProvider;

  public NotifyNavigateViaHUDUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> w3HUDManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.w3HUDManagerProvider = w3HUDManagerProvider;
  }

  @Override
  public NotifyNavigateViaHUDUseCase get() {
    // The two Scheduler arguments share a type, so their order is kept only by position: subscribe
    // scheduler first, then observe scheduler.
    return new NotifyNavigateViaHUDUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), w3HUDManagerProvider.get());
  }

  public static Factory<NotifyNavigateViaHUDUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> w3HUDManagerProvider) {
    return new NotifyNavigateViaHUDUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, w3HUDManagerProvider);
  }
}
