/*
 * Supplies the fixed set of achievement categories as a use case that takes no input. Each
 * subscription runs buildCategories through a deferred observable, so a new list is built and
 * emitted once per subscriber.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAchievementCategoriesUseCase extends UseCase<List<AchievementCategory>, Void> {

    @Inject
    GetAchievementCategoriesUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread, @Named(value = "scheduler_observer") Scheduler mainThread) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
    }

    /**
     * Emits one list of five entries and then completes; the list order, with ALL first, is the
     * order the entries are added below.
     */
    private Observable buildCategories() {
        List<AchievementCategory> achievementCategories = new ArrayList<>();
        achievementCategories.add(AchievementCategory.ALL);
        achievementCategories.add(AchievementCategory.TRIALS);
        achievementCategories.add(AchievementCategory.WORDS);
        achievementCategories.add(AchievementCategory.GAMES);
        achievementCategories.add(AchievementCategory.FRIENDS);
        return Observable.just(achievementCategories);
    }

    @Override
    public Observable<List<AchievementCategory>> buildUseCaseObservable(Void unused) {
        // The defer means every subscriber gets its own fresh list, so a subscriber that changes
        // the list it receives does not affect later subscribers.
        return Observable.defer(() -> buildCategories());
    }
}
