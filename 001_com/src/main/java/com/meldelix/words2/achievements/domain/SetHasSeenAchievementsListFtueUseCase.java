/*
 * Marks the achievements list first-time screen as seen and then emits true. Building the
 * observable does nothing by itself; the repository write runs inside a deferred observable when a
 * subscriber arrives.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenAchievementsListFtueUseCase extends UseCase<Boolean, Boolean> {

    private AchievementsRepository repository;

    @Inject
    public SetHasSeenAchievementsListFtueUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                                 @Named(value = "scheduler_observer") Scheduler mainThread,
                                                 AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.repository = repository;
    }

    /**
     * The Boolean argument is never read, so any value, including null, gives the same write and
     * the same emitted true.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean doesNothing) {
        return Observable.defer(() -> this.markListFtueSeen());
    }

    private Observable markListFtueSeen() {
        // This repository call takes no value, unlike the game-list setter, so the use case has no
        // way to clear the flag.
        repository.setHasSeenAchievementsListFtue();
        // The emitted true is constant and only tells the subscriber that the write call returned.
        return Observable.just(true);
    }
}
