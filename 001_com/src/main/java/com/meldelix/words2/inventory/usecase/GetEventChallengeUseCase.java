/*
 * Wraps EventChallengeManager's updated event challenge stream as a UseCase that takes no input
 * and emits EventChallengeController values. The leak monitor and both schedulers go to the
 * UseCase superclass, so the manager is the only collaborator kept here.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * UseCase to fetch the updated event challenge.
 */
public class GetEventChallengeUseCase extends UseCase<EventChallengeController, Void> {

    private final EventChallengeManager eventChallengeManager;

    @Inject
    public GetEventChallengeUseCase(EventChallengeManager eventChallengeManager, MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.eventChallengeManager = eventChallengeManager;
    }

    /**
     * The manager is called as soon as this method runs, not at subscription, and its observable
     * is returned unchanged; the Void argument is not read.
     */
    @Override
    public Observable<EventChallengeController> buildUseCaseObservable(Void aVoid) {
        return this.eventChallengeManager.getUpdatedEventChallenge();
    }
}
