/*
 * Loads one achievement together with its tiers, by achievement id, as an observable use case. The
 * id given to buildUseCaseObservable is held by a deferred observable and passed to the repository
 * only when a subscriber arrives.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAchievementWithTiersUseCase extends UseCase<AchievementWithTiers, Long> {
    private final AchievementsRepository repository;

    @Inject
    public GetAchievementWithTiersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                          @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                          @Named(value = "scheduler_observer") Scheduler mainThread,
                                          AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.repository = repository;
    }

    /**
     * Passes the boxed id straight through, so whatever the repository does with a null id applies
     * unchanged here.
     */
    private Observable loadAchievementWithTiers(Long achievementId) {
        return repository.getAchievementWithTiers(achievementId);
    }

    @Override
    public Observable<AchievementWithTiers> buildUseCaseObservable(Long achievementId) {
        // Each subscription makes a new repository call with the same captured id.
        return Observable.defer(() -> loadAchievementWithTiers(achievementId));
    }
}
