/*
 * Use case that returns the event-challenge manager's updated challenge. buildUseCaseObservable
 * ignores its Void argument and passes on BasicEventChallengeManager.getUpdatedEventChallenge(),
 * with the leak monitor and both schedulers handed to the UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetEventChallengeUseCase extends UseCase<EventChallengeController, Void> {

    private final BasicEventChallengeManager basicEventChallengeManager;

    @Inject
    public GetEventChallengeUseCase(BasicEventChallengeManager basicEventChallengeManager,
                             MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.basicEventChallengeManager = basicEventChallengeManager;
    }

    @Override
    public Observable<EventChallengeController> buildUseCaseObservable(Void data) {
        // Called when the observable is built rather than deferred, so any work the manager does
        // eagerly happens at build time.
        return basicEventChallengeManager.getUpdatedEventChallenge();
    }
}
