/*
 * Marks one badge record as seen and announces that the unseen count changed.
 * buildUseCaseObservable wraps the work in a deferred observable, so nothing happens until
 * subscription. markBadgeSeen does the repository write, dispatches the event and emits true.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.MarkBadgeSeenDeferFunction;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController> {
  private BadgeRepository badgeRepository;
  private EventBus eventBus;

  @Inject
  public MarkBadgeSeenUseCase(BadgeRepository badgeRepository, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribersScheduler, @Named("scheduler_observer") Scheduler observersOnScheduler) {
    super(memoryLeakMonitor, subscribersScheduler, observersOnScheduler);
    this.badgeRepository = badgeRepository;
    this.eventBus = eventBus;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(BadgeUserDataController badge) {
    // Deferral means each subscription repeats the write and the event, while building without
    // subscribing changes nothing.
    return Observable.defer(
        MarkBadgeSeenDeferFunction.lambdaFactory$(this, badge)
    );
  }

  public static Observable markBadgeSeen(MarkBadgeSeenUseCase markBadgeSeenUseCase, BadgeUserDataController badge) {
    // The write comes before the event, so a listener that recounts unseen badges on that event
    // reads the updated repository.
    markBadgeSeenUseCase.badgeRepository.markBadgeUserDataAsSeen(badge);
    markBadgeSeenUseCase.eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));

    // This path only emits true; a failure in the write or dispatch throws before any observable
    // is made.
    return Observable.just(true);
  }
}
