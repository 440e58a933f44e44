/*
 * Marks one badge award as seen in the repository, then announces the change on the event bus with
 * an UNSEEN_BADGE_COUNT_UPDATED event, emitting true once both steps return.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController> {
    private BadgeRepository badgeRepository;
    private EventBus eventBus;

    @Inject
    public MarkBadgeSeenUseCase(BadgeRepository badgeRepository,
                                EventBus eventBus,
                                MemoryLeakMonitor memoryLeakMonitor,
                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.badgeRepository = badgeRepository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(BadgeUserDataController badgeUserDataController) {
        // defer delays the write and the event until subscription, so building the observable
        // alone changes nothing, and each subscription repeats both steps.
        return Observable.defer(() -> markBadgeSeen(badgeUserDataController));
    }

    private Observable markBadgeSeen(BadgeUserDataController badgeUserDataController) {
        badgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
        // Dispatched after the repository call returns, so listeners reacting to the new count run
        // after the write was requested.
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));

        // An exception from either call skips this emission and, through defer, reaches the
        // subscriber as onError.
        return Observable.just(true);
    }
}
