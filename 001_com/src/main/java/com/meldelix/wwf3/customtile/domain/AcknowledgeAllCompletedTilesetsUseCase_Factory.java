/*
 * A Dagger factory that builds AcknowledgeAllCompletedTilesetsUseCase from four providers, passed
 * in the same order as the injected constructor: leak monitor, subscriber scheduler, observer
 * scheduler, repository.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AcknowledgeAllCompletedTilesetsUseCase_Factory implements Factory<AcknowledgeAllCompletedTilesetsUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The two Scheduler providers share one type, so only their position tells them apart. Swapping
   * them here or at the call site would silently exchange the subscriber and observer schedulers.
   */
  private final Provider<Scheduler> schedulerSubscriberProvider;

  private final Provider<Scheduler> schedulerObserverProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public AcknowledgeAllCompletedTilesetsUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> schedulerSubscriberProvider, Provider<Scheduler> schedulerObserverProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.schedulerSubscriberProvider = schedulerSubscriberProvider;
    this.schedulerObserverProvider = schedulerObserverProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public AcknowledgeAllCompletedTilesetsUseCase get() {
    // Each call resolves every provider anew and builds a fresh use case; this factory keeps no
    // instance of its own.
    return new AcknowledgeAllCompletedTilesetsUseCase(monitorProvider.get(), schedulerSubscriberProvider.get(), schedulerObserverProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Only wraps the providers, so nothing is resolved until get() is called.
   */
  public static Factory<AcknowledgeAllCompletedTilesetsUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> schedulerSubscriberProvider, Provider<Scheduler> schedulerObserverProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new AcknowledgeAllCompletedTilesetsUseCase_Factory(monitorProvider, schedulerSubscriberProvider, schedulerObserverProvider, customTileRepositoryProvider);
  }
}
