/*
 * Looks up the image URL of the current weekly challenge's badge for a given user. It emits the
 * URL only when that user holds the badge and otherwise completes with no item. Scheduling and
 * leak tracking come from the UseCase base class, and the lookup runs inside a deferred
 * observable.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAvatarBadgeImageForUserUseCase extends UseCase<String, Long> {
    private BadgeRepository badgeRepository;
    private WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public GetAvatarBadgeImageForUserUseCase(BadgeRepository badgeRepository,
                                             WeeklyChallengeManager weeklyChallengeManager,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.badgeRepository = badgeRepository;
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Long userId) {
        // defer runs the lookup at each subscription, so the challenge and award state are read
        // then, not when the observable is built. An exception thrown there reaches the subscriber
        // as onError.
        return Observable.defer(() -> loadAvatarBadgeImage(userId));
    }

    private Observable loadAvatarBadgeImage(Long userId) {
        // Get current weekly challenge badge
        ChallengeController weeklyChallengeController = weeklyChallengeManager.getWeeklyChallenge();

        if (weeklyChallengeController != null) {
            BadgeController badgeController = weeklyChallengeController.getBadge();
            // The award record key combines the badge id with the user id, so each user's award of
            // the same badge is checked separately.
            String uniqueId = BadgeUserData.getUniqueId(badgeController.id(), userId);

            boolean hasAchievedBadge = badgeRepository.doesBadgeUserDataExist(uniqueId);

            if (hasAchievedBadge) {
                // The chosen URL also depends on the application's current ad setting.
                return Observable.just(W2BadgeUtils.getImageUrl(badgeController, WFApplication.getInstance().shouldShowAds()));
            }
        }

        // If there is no badge to display, return empty
        return Observable.empty();
    }
}
