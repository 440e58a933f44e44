/*
 * A Dagger factory that builds GetMoveNotifToggleDataUseCase from four providers. It resolves
 * every provider only when get() is called.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMoveNotifToggleDataUseCase_Factory implements Factory<GetMoveNotifToggleDataUseCase> {
  private final Provider<RNSettingsManager> settingsManager;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  public GetMoveNotifToggleDataUseCase_Factory(
      Provider<RNSettingsManager> settingsManager,
      Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler) {
    this.settingsManager = settingsManager;
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
  }

  @Override
  public GetMoveNotifToggleDataUseCase get() {
    // Each call resolves all four providers again and constructs a fresh use case, so scoping
    // depends on what the providers themselves return.
    return new GetMoveNotifToggleDataUseCase(settingsManager.get(), memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them.
   */
  public static Factory<GetMoveNotifToggleDataUseCase> create(Provider<RNSettingsManager> settingsManager, Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler, Provider<Scheduler> observerScheduler) {
    return new GetMoveNotifToggleDataUseCase_Factory(settingsManager, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
