/*
 * Counts the achievement tiers the repository reports as completed and emits that count as a Long.
 * When subscribed, loadNumCompletedTiers asks the repository for the completed tier list, and
 * countTiers turns each list emitted into a single count.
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

public class GetNumCompletedAchievementTiersUseCase extends UseCase<Long, Void> {

    private final AchievementsRepository repository;

    @Inject
    public GetNumCompletedAchievementTiersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                  @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                                  @Named(value = "scheduler_observer") Scheduler mainThread,
                                                  AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.repository = repository;
    }

    /**
     * flatMap maps each emitted list to its own count, so a repository that emits several lists
     * produces several counts, one per list.
     */
    private Observable loadNumCompletedTiers() {
        return repository.getCompletedTiers().flatMap(
                completedTiersList -> countTiers(completedTiersList)
        );
    }

    private static Observable countTiers(List completedTiersList) {
       // Only the list's size is used and the entries are not read; an empty list gives 0 and a
       // list of three tiers gives 3.
       Long numCompleted = Long.valueOf(completedTiersList.size());
       return Observable.just(numCompleted);
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void unused) {
        // Deferring delays the repository query until subscription and repeats it for each
        // subscriber.
        return Observable.defer(() -> loadNumCompletedTiers());
    }
}
