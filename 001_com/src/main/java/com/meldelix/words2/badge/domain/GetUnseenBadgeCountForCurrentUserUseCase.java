package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Emits the unseen badge count for the current user. The count is raised to 1 while the badge
 * section intro overlay has not been viewed.
 */
public class GetUnseenBadgeCountForCurrentUserUseCase extends UseCase<Integer, Void> {
    private final W2BadgeManager badgeManager;
    private final BadgeRepository badgeRepository;
    private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

    @Inject
    public GetUnseenBadgeCountForCurrentUserUseCase(W2BadgeManager badgeManager,
                                                    BadgeRepository badgeRepository,
                                                    GetCurrentUserIdUseCase getCurrentUserIdUseCase,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.badgeManager = badgeManager;
        this.badgeRepository = badgeRepository;
        this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void param) {
        // Calls the inner use case's observable directly, so the count is computed inside this use
        // case's own subscription.
        return getCurrentUserIdUseCase.buildUseCaseObservable(null).flatMap(new Func1<Long, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Long userId) {
                // Reads the repository for each user id emitted.
                int unseenCount = badgeRepository.getUnseenBadgeCountForUser(userId);

                // Forces the unseen custom data badge ftue cue if the unseen badge count is 0.
                // This is the case on the initial creation of a new account.
                if (unseenCount == 0 && !badgeManager.hasViewedBadgeSectionFtueOverlay()) {
                    unseenCount = 1;    // force unseen badge count to be > 0 so that the ftue cue displays the first time the user checks his/her achievements
                }

                return Observable.just(unseenCount);
            }
        });
    }
}
