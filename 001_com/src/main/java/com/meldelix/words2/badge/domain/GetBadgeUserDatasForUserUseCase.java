/*
 * Loads a user's badge awards from the repository and returns them as a map from badge type to a
 * list sorted newest first, with every award under WEEKLY_CHALLENGE.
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

public class GetBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, Long> {
    private BadgeRepository badgeRepository;

    @Inject
    public GetBadgeUserDatasForUserUseCase(BadgeRepository badgeRepository,
                                           MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                           @Named("scheduler_observer") Scheduler observerScheduler) {

        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.badgeRepository = badgeRepository;
    }

    @Override
    public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(Long userId) {
        // Each list the repository emits is flattened into single items. toSortedList waits for
        // the source to complete before emitting one sorted list, and toMap receives just that
        // list. The map therefore has one entry, holding an empty list when the user has no
        // awards.
        return badgeRepository.getAllBadgesForUser(userId)
                .flatMap(Observable::from)
                .toSortedList((badgeUserDataController, badgeUserDataController2) ->
                        compareByDateAwarded(badgeUserDataController, badgeUserDataController2))
                .toMap(badgeUserDataControllers ->
                        toBadgeTypeKey(badgeUserDataControllers));
    }

    private static Integer compareByDateAwarded(BadgeUserDataController badgeUserDataController, BadgeUserDataController badgeUserDataController2) {
        // Compares the second date against the first to reverse natural order: awards at times 1
        // and 5 come out as [5, 1].
        return badgeUserDataController2.dateAwardedAt().compareTo(badgeUserDataController.dateAwardedAt());
    }

    private static BadgeType toBadgeTypeKey(List<BadgeUserDataController> badges) {
        return BadgeType.WEEKLY_CHALLENGE;
    }
}
