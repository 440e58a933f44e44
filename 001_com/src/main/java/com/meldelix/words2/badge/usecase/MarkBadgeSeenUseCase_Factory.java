/*
 * Builds a fresh mark-badge-seen use case on each get() call from five providers. Each provider is
 * read once, the results are passed to the constructor, and the members injector then runs on the
 * new object. create is a static shortcut to the constructor, which only stores the providers.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkBadgeSeenUseCase_Factory implements Factory<MarkBadgeSeenUseCase> {
  private final MembersInjector<MarkBadgeSeenUseCase> membersInjector;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  /**
   * Supplies the event bus on which the built use case dispatches its unseen-count event.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The checks are Java asserts: with assertions disabled, a null provider is stored silently and
   * fails only when get() dereferences it.
   */
  public MarkBadgeSeenUseCase_Factory(
      MembersInjector<MarkBadgeSeenUseCase> membersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public MarkBadgeSeenUseCase get() {  
    // Provider values are passed in the use case's constructor order; the two Scheduler providers
    // share a type, so swapping them would compile yet exchange the subscriber and observer
    // schedulers.
    return MembersInjectors.injectMembers(membersInjector,
        new MarkBadgeSeenUseCase(badgeRepositoryProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  public static Factory<MarkBadgeSeenUseCase> create(
      MembersInjector<MarkBadgeSeenUseCase> membersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    // Each call returns a separate factory, and no built instance is cached.
    return new MarkBadgeSeenUseCase_Factory(membersInjector, badgeRepositoryProvider, eventBusProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
