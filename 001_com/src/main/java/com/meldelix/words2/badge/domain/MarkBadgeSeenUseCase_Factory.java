/*
 * Builds MarkBadgeSeenUseCase instances from five providers that are held from construction. Each
 * call to get asks every provider for one value and passes the values to the use case constructor
 * in a fixed order.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkBadgeSeenUseCase_Factory implements Factory<MarkBadgeSeenUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Two providers share the Scheduler type, so only their position in the constructor call tells
   * the subscribe scheduler from the observe scheduler. Swapping them would still compile.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  public MarkBadgeSeenUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public final MarkBadgeSeenUseCase get() {
    return new MarkBadgeSeenUseCase(
        badgeRepositoryProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers. None of them is called until get runs.
   */
  public static Factory<MarkBadgeSeenUseCase> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    return new MarkBadgeSeenUseCase_Factory(
        badgeRepositoryProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }
}
