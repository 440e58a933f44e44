/*
 * A Dagger factory that builds SetMoveNotifToggleDataUseCase from four providers. It resolves them
 * only when get() is called.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMoveNotifToggleDataUseCase_Factory implements Factory<SetMoveNotifToggleDataUseCase> {
  private final Provider<RNSettingsManager> settingsManager;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  public SetMoveNotifToggleDataUseCase_Factory(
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
  public SetMoveNotifToggleDataUseCase get() {
    // Each call resolves all four providers again and constructs a new use case instance, so any
    // sharing of collaborators comes from the providers, not from this factory.
    return new SetMoveNotifToggleDataUseCase(settingsManager.get(), memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get());
  }

  public static Factory<SetMoveNotifToggleDataUseCase> create(Provider<RNSettingsManager> settingsManager, Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler, Provider<Scheduler> observerScheduler) {
    // Static entry point that wraps the given providers without resolving any of them.
    return new SetMoveNotifToggleDataUseCase_Factory(settingsManager, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
