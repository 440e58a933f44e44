/*
 * Reads a user's cached badge awards from the repository and returns them as a map from badge type
 * to a list sorted newest award first. Every award lands under WEEKLY_CHALLENGE, the only key the
 * key function gives.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCachedBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, Long> {
    private BadgeRepository badgeRepository;

    @Inject
    public GetCachedBadgeUserDatasForUserUseCase(BadgeRepository badgeRepository,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {

        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(Long userId) {
        // Each cached list emitted is flattened into single awards. toSortedList emits one sorted
        // list only after the cached source completes, and toMap turns that list into a
        // single-entry map, holding an empty list when nothing is cached.
        return badgeRepository.getCachedBadgesForUser(userId)
                .flatMap(Observable::from)
                .toSortedList((badgeUserDataController, badgeUserDataController2) ->
                        compareByDateAwarded(badgeUserDataController, badgeUserDataController2))
                .toMap(badgeUserDataControllers ->
                        toBadgeTypeKey(badgeUserDataControllers));
    }

    private static Integer compareByDateAwarded(BadgeUserDataController badgeUserDataController, BadgeUserDataController badgeUserDataController2) {
        // Reversed comparison gives newest first: awards at times 2 and 7 are ordered [7, 2].
        return badgeUserDataController2.dateAwardedAt().compareTo(badgeUserDataController.dateAwardedAt());
    }

    private static BadgeType toBadgeTypeKey(List<BadgeUserDataController> badges) {
        return BadgeType.WEEKLY_CHALLENGE;
    }

}
