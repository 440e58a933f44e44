/*
 * Dagger factory that builds a SetMatchOfTheDayVisibleNotifUseCase on demand. It holds one
 * provider per constructor argument, and on each get() it asks every provider for an instance and
 * passes them to the use case constructor by position. The static create method only wraps the
 * providers, so no dependency is resolved until get() runs.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMatchOfTheDayVisibleNotifUseCase_Factory implements Factory<SetMatchOfTheDayVisibleNotifUseCase> {
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Second Scheduler provider. Both scheduler providers share a type, so only argument position
   * tells them apart: the use case receives schedulerProvider's value first and this one's second.
   */
  private final Provider<Scheduler> schedulerProvider2;

  public SetMatchOfTheDayVisibleNotifUseCase_Factory(
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, 
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<RNSettingsManager> rnSettingsManagerProvider, 
      Provider<Scheduler> schedulerProvider, 
      Provider<Scheduler> schedulerProvider2) {
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.schedulerProvider2 = schedulerProvider2;
  }

  @Override
  public SetMatchOfTheDayVisibleNotifUseCase get() {
    // Calls every provider afresh on each invocation, so whether two use cases share a manager or
    // scheduler depends on how each provider is scoped.
    return new SetMatchOfTheDayVisibleNotifUseCase(
        matchOfTheDayManagerProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        rnSettingsManagerProvider.get(), 
        schedulerProvider.get(), 
        schedulerProvider2.get());
  }

  public static Factory<SetMatchOfTheDayVisibleNotifUseCase> create(
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, 
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<RNSettingsManager> rnSettingsManagerProvider, 
      Provider<Scheduler> schedulerProvider, 
      Provider<Scheduler> schedulerProvider2) {    return new SetMatchOfTheDayVisibleNotifUseCase_Factory(
        matchOfTheDayManagerProvider, 
        memoryLeakMonitorProvider, 
        rnSettingsManagerProvider, 
        schedulerProvider, 
        schedulerProvider2);
  }
}
