/*
 * Dagger factory that builds GetUnseenBadgeCountForCurrentUserUseCase from six providers, one per
 * constructor argument. The constructor only stores the providers. Each get() resolves all six and
 * constructs a new use case, so whether the badge manager, repository or current-user-id use case
 * are shared across instances depends on the providers supplied.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenBadgeCountForCurrentUserUseCase_Factory implements Factory<GetUnseenBadgeCountForCurrentUserUseCase> {
    /**
     * The badge manager is consulted only when the repository count is zero, to decide whether the
     * first-time overlay cue forces the count up to one.
     */
    private final Provider<W2BadgeManager> badgeManagerProvider;
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    /**
     * Supplies the use case whose buildUseCaseObservable yields the user id the unseen count is
     * read for.
     */
    private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * Both scheduler providers have the same type, so the compiler cannot catch a swap. Keep the
     * subscriber scheduler before the observer one, matching the named constructor parameters.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetUnseenBadgeCountForCurrentUserUseCase_Factory(Provider<W2BadgeManager> badgeManagerProvider,
                                                            Provider<BadgeRepository> badgeRepositoryProvider,
                                                            Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
                                                            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                            Provider<Scheduler> subscriberSchedulerProvider,
                                                            Provider<Scheduler> observerSchedulerProvider) {
        this.badgeManagerProvider = badgeManagerProvider;
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetUnseenBadgeCountForCurrentUserUseCase get() {
        // Order must match the constructor: badge manager, repository, current-user-id use case,
        // leak monitor, subscriber scheduler, observer scheduler.
        return new GetUnseenBadgeCountForCurrentUserUseCase(badgeManagerProvider.get(),
                badgeRepositoryProvider.get(), getCurrentUserIdUseCaseProvider.get(),
                memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
    }

    /**
     * Builds a new factory each call; the providers passed here are the ones every later get()
     * draws from.
     */
    public static Factory<GetUnseenBadgeCountForCurrentUserUseCase> create(Provider<W2BadgeManager> badgeManagerProvider,
                                                                           Provider<BadgeRepository> badgeRepositoryProvider,
                                                                           Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider,
                                                                           Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                                           Provider<Scheduler> subscriberSchedulerProvider,
                                                                           Provider<Scheduler> observerSchedulerProvider) {
        return new GetUnseenBadgeCountForCurrentUserUseCase_Factory(badgeManagerProvider,
                badgeRepositoryProvider, getCurrentUserIdUseCaseProvider,
                memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
