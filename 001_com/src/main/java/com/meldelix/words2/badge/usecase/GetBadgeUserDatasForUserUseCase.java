/*
 * Loads one user's badge records and returns them as a map built from a single date-sorted list,
 * while the static helpers supply a newest-first comparison and a fixed badge type.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.BadgeUserDataFlatMapFunction;
import com.meldelix.wwf2.free.BadgeUserDataSortFunction;
import com.meldelix.wwf2.free.BadgeUserDataKeySelector;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, Long>
{
  private BadgeRepository badgeRepository;

  @Inject
  public GetBadgeUserDatasForUserUseCase(BadgeRepository badgeRepository, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribersScheduler, @Named("scheduler_observer") Scheduler observersOnScheduler) {
    super(memoryLeakMonitor, subscribersScheduler, observersOnScheduler);
    this.badgeRepository = badgeRepository;
  }

  @Override
  public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(Long userId) {
    // toSortedList emits one list, so toMap sees one element: the map has a single entry holding
    // the whole list under whatever key the selector gives it, even when the repository emits
    // nothing.
    return this.badgeRepository.getAllBadgesForUser(userId)
        .flatMap(
            BadgeUserDataFlatMapFunction.lambdaFactory$()
        )
        .toSortedList(
            BadgeUserDataSortFunction.lambdaFactory$()
        )
        .toMap(
            BadgeUserDataKeySelector.lambdaFactory$()
        );
  }

  // Sorts newest awarded badges first
  public static Integer compareByDateAwardedAt(BadgeUserDataController badge1, BadgeUserDataController badge2) {
    // The swapped arguments reverse the order: if badge1 was awarded before badge2, the result is
    // positive and badge1 sorts later; a null date throws.
    return badge2.getDateAwardedAt().compareTo(badge1.getDateAwardedAt());
  }

  public static BadgeType getWeeklyChallengeBadgeType() {
    // Always returns the same constant, whatever the call site.
    return BadgeType.WEEKLY_CHALLENGE;
  }
}
