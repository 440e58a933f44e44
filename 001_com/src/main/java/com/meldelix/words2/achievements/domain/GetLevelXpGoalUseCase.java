/*
 * Returns the XP goal for a given level by delegating to the achievements manager. The level is
 * captured when the observable is built and handed to the manager only at subscription time,
 * through a deferred observable.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLevelXpGoalUseCase extends UseCase<Long, Long> {

    private final AchievementsManager manager;

    @Inject
    public GetLevelXpGoalUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                 @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                 @Named(value = "scheduler_observer") Scheduler mainThread,
                                 AchievementsManager manager) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.manager = manager;
    }

    /**
     * No clamping or validation is done here: the boxed level, including null or values below 1,
     * reaches the manager unchanged.
     */
    private Observable loadLevelXpGoal(Long level) {
        return manager.getLevelXpGoal(level);
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Long level) {
        // Each subscriber triggers a new manager call with the same level.
        return Observable.defer(() -> loadLevelXpGoal(level));
    }
}
