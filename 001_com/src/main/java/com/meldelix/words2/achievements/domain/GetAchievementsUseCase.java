/*
 * Exposes the repository's achievement list as a use case that ignores its input. Unlike its
 * deferred siblings, it hands back the repository's observable as is.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAchievementsUseCase extends UseCase<List<Achievement>, Void> {

    private final AchievementsRepository repository;

    @Inject
    GetAchievementsUseCase(MemoryLeakMonitor memoryLeakMonitor,
                           @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                           @Named(value = "scheduler_observer") Scheduler mainThread,
                           AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<Achievement>> buildUseCaseObservable(Void ignored) {
        // The repository method is called as soon as the observable is built, not when it is
        // subscribed; any work done inside that call happens at build time.
        return repository.getAchievements();
    }
}
