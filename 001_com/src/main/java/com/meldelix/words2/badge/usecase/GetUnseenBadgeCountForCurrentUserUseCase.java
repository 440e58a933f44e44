/*
 * Reports how many badges the current user has not yet seen, producing one count for each user id
 * the id use case emits. It first obtains the current user's id from another use case. For each
 * id, it reads the repository count and applies a rule tied to the badge manager's intro-overlay
 * flag.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetUnseenBadgeCountForCurrentUserUseCase extends UseCase<Integer, Void> {
  final W2BadgeManager badgeManager;
  final BadgeRepository badgeRepository;
  private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

  @Inject
  public GetUnseenBadgeCountForCurrentUserUseCase(W2BadgeManager badgeManager, BadgeRepository badgeRepository, GetCurrentUserIdUseCase getCurrentUserIdUseCase, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribersScheduler, @Named("scheduler_observer") Scheduler observersOnScheduler) {
    super(memoryLeakMonitor, subscribersScheduler, observersOnScheduler);
    this.badgeManager = badgeManager;
    this.badgeRepository = badgeRepository;
    this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void noParams) {
    return this.getCurrentUserIdUseCase.buildUseCaseObservable(null)
        .flatMap(new Func1<Long, Observable<Integer>>() {
          @Override
          public Observable<Integer> call(Long userId) {
            // The count is read when an id arrives, not when the observable is built, so each
            // subscription gets a fresh value.
            int unseenCount = badgeRepository.getUnseenBadgeCountForUser(userId);
            // Show one unseen badge until the badge section intro has been viewed
            if(unseenCount == 0 && !badgeManager.hasViewedBadgeSectionFtueOverlay()) {
              // Example: a count of 0 with the overlay not yet viewed becomes 1; a count of 3
              // stays 3, and 0 stays 0 once the overlay is viewed.
              unseenCount = 1;
            }
            return Observable.just(unseenCount);
          }
        });
  }
}
