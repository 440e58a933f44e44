/*
 * Marks the achievements game-list first-time screen as seen and then emits true. The repository
 * write runs when the deferred observable is subscribed, once for each subscriber.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenAchievementsFtueUseCase extends UseCase<Boolean, Boolean> {

    private AchievementsRepository repository;

    @Inject
    public SetHasSeenAchievementsFtueUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                              @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                              @Named(value = "scheduler_observer") Scheduler mainThread,
                                              AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.repository = repository;
    }

    /**
     * The parameter named level is never read; whatever value is passed, the flag is always
     * written as true.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean level) {
        return Observable.defer(() -> this.markFtueSeen());
    }

    private Observable markFtueSeen() {
        // The value written is hard-coded to true, so this use case can set the flag but never
        // clear it.
        repository.setHasSeenAchievementsGamelistFtue(true);
        return Observable.just(true);
    }
}
