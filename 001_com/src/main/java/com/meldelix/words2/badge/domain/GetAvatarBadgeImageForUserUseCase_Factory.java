/*
 * Dagger factory that builds GetAvatarBadgeImageForUserUseCase from five providers, one per
 * constructor argument. The constructor only stores the providers. Each get() asks every provider
 * for a value and constructs a new use case, so whether dependencies are shared between instances
 * depends on the providers passed in.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAvatarBadgeImageForUserUseCase_Factory implements Factory<GetAvatarBadgeImageForUserUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The two scheduler providers share one type, so swapping them still compiles. They must stay
     * in subscriber-then-observer order to match the use case constructor's named parameters.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetAvatarBadgeImageForUserUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider,
                                                     Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
                                                     Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                     Provider<Scheduler> subscriberSchedulerProvider,
                                                     Provider<Scheduler> observerSchedulerProvider) {
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public final GetAvatarBadgeImageForUserUseCase get() {
        // Arguments follow the constructor's order: repository, weekly challenge manager, leak
        // monitor, subscriber scheduler, observer scheduler.
        return new GetAvatarBadgeImageForUserUseCase(badgeRepositoryProvider.get(),
                weeklyChallengeManagerProvider.get(), memoryLeakMonitorProvider.get(),
                subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
    }

    /**
     * Returns a new factory on every call, unlike the dependency-free mapper factories, which
     * reuse one static instance.
     */
    public static Factory<GetAvatarBadgeImageForUserUseCase> create(Provider<BadgeRepository> badgeRepositoryProvider,
                                                                    Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
                                                                    Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
                                                                    Provider<Scheduler> subscriberSchedulerProvider,
                                                                    Provider<Scheduler> observerSchedulerProvider) {
        return new GetAvatarBadgeImageForUserUseCase_Factory(badgeRepositoryProvider,
                weeklyChallengeManagerProvider, memoryLeakMonitorProvider,
                subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
