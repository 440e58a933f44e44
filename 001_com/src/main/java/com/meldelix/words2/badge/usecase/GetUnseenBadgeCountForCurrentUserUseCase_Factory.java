/*
 * Builds a fresh unseen-badge-count use case on each get() call. Each of the six providers is read
 * once, their values are passed to the constructor, and the members injector then runs on the new
 * object. create is a static shortcut for the constructor, which does nothing but store the
 * providers.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenBadgeCountForCurrentUserUseCase_Factory implements Factory<GetUnseenBadgeCountForCurrentUserUseCase> {
  /**
   * Run by get() on each new instance after construction, before it is returned.
   */
  private final MembersInjector<GetUnseenBadgeCountForCurrentUserUseCase> membersInjector;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  /**
   * Yields the id use case that the built object reads the current user from; every get() call
   * asks this provider again rather than reusing an earlier value.
   */
  private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Each argument is checked with a Java assert, which runs only when assertions are enabled, so
   * with them off a null provider is kept and only fails with a NullPointerException in get().
   */
  public GetUnseenBadgeCountForCurrentUserUseCase_Factory(
      MembersInjector<GetUnseenBadgeCountForCurrentUserUseCase> membersInjector,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert getCurrentUserIdUseCaseProvider != null;
    this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetUnseenBadgeCountForCurrentUserUseCase get() {  
    // Arguments follow the use case's constructor order; the two Scheduler providers share a type,
    // so swapping them would compile but exchange the subscriber and observer schedulers.
    return MembersInjectors.injectMembers(membersInjector,
        new GetUnseenBadgeCountForCurrentUserUseCase(badgeManagerProvider.get(), badgeRepositoryProvider.get(), getCurrentUserIdUseCaseProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  public static Factory<GetUnseenBadgeCountForCurrentUserUseCase> create(
      MembersInjector<GetUnseenBadgeCountForCurrentUserUseCase> membersInjector,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    // Each call makes a separate factory; neither it nor get() keeps built instances.
    return new GetUnseenBadgeCountForCurrentUserUseCase_Factory(membersInjector, badgeManagerProvider, badgeRepositoryProvider, getCurrentUserIdUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
