/*
 * Builds a fresh badge-list use case each time get() is called. Every dependency is pulled from
 * its provider at that moment, and the members injector then runs on the new object. create is a
 * static shortcut for the constructor, and the constructor only stores the providers.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetBadgeUserDatasForUserUseCase_Factory implements Factory<GetBadgeUserDatasForUserUseCase> {
  private final MembersInjector<GetBadgeUserDatasForUserUseCase> membersInjector;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled; otherwise a
   * null provider is stored and fails later in get().
   */
  public GetBadgeUserDatasForUserUseCase_Factory(
      MembersInjector<GetBadgeUserDatasForUserUseCase> membersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetBadgeUserDatasForUserUseCase get() {  
    // Providers are read in the use case's constructor order; both schedulers share a type, so
    // swapping these two would still compile but exchange the subscriber and observer schedulers.
    return MembersInjectors.injectMembers(membersInjector,
        new GetBadgeUserDatasForUserUseCase(badgeRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  public static Factory<GetBadgeUserDatasForUserUseCase> create(
      MembersInjector<GetBadgeUserDatasForUserUseCase> membersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    // Returns a new factory on every call, and no built instance is cached.
    return new GetBadgeUserDatasForUserUseCase_Factory(membersInjector, badgeRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
