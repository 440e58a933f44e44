/*
 * Dagger factory that builds GetCachedBadgeUserDatasForUserUseCase from four providers, one per
 * constructor argument. Construction only keeps the providers. Each get() pulls a value from every
 * provider and creates a new use case, so whether the repository, leak monitor or schedulers are
 * shared between instances follows from the providers supplied.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCachedBadgeUserDatasForUserUseCase_Factory implements Factory<GetCachedBadgeUserDatasForUserUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The subscriber and observer scheduler providers share one type, so swapping them compiles.
     * They must keep this order to line up with the named constructor parameters.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetCachedBadgeUserDatasForUserUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider,
                                                         Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                         Provider<Scheduler> subscriberSchedulerProvider,
                                                         Provider<Scheduler> observerSchedulerProvider) {
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetCachedBadgeUserDatasForUserUseCase get() {
        // Arguments follow the constructor: repository, leak monitor, subscriber scheduler,
        // observer scheduler.
        return new GetCachedBadgeUserDatasForUserUseCase(badgeRepositoryProvider.get(), memoryLeakMonitorProvider.get(),
                subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
    }

    /**
     * Returns a new factory on every call, wrapping exactly the providers given here for all later
     * get() calls.
     */
    public static Factory<GetCachedBadgeUserDatasForUserUseCase> create(Provider<BadgeRepository> badgeRepositoryProvider,
                                                                        Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                                        Provider<Scheduler> subscriberSchedulerProvider,
                                                                        Provider<Scheduler> observerSchedulerProvider) {
        return new GetCachedBadgeUserDatasForUserUseCase_Factory(badgeRepositoryProvider,
                memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
