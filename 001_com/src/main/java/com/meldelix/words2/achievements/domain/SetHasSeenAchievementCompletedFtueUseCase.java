/*
 * Records that the completed-achievement first-time screen has been seen, then emits true. The
 * write happens when the deferred observable is subscribed, and it goes through the repository
 * held by the injected manager.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenAchievementCompletedFtueUseCase extends UseCase<Boolean, Boolean> {

    private AchievementsManager manager;

    @Inject
    public SetHasSeenAchievementCompletedFtueUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                     @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                                     @Named(value = "scheduler_observer") Scheduler mainThread,
                                                     AchievementsManager manager) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.manager = manager;
    }

    /**
     * The Boolean argument is never read, so any value, including null, behaves the same.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean doesNothing) {
        return Observable.defer(() -> this.markCompletedFtueSeen());
    }

    private Observable markCompletedFtueSeen() {
        // Goes through the manager's achievementsRepository field, so this use case depends on
        // that field being set on the manager.
        manager.achievementsRepository.setAchievementsCompletedFTUESeen();
        // The emitted true only signals that the write call returned; nothing in it comes from the
        // repository.
        return Observable.just(true);
    }
}
