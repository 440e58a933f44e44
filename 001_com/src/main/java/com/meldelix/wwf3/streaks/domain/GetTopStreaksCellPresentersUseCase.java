/*
 * Turns the sorted streak users from GetAllStreakUsersUseCase into one list of top-streak cell
 * presenters, built by the presenter factory in the same order. It reuses the other use case's
 * observable chain directly, so the longest-first order carries over to the presenters.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenter;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Gets a list of the top streaks cell presenters
 */
public class GetTopStreaksCellPresentersUseCase extends UseCase<List<TopStreaksCellPresenter>, Void> {
    private GetAllStreakUsersUseCase getAllStreakUsersUseCase;
    private TopStreaksCellPresenterFactory topStreaksCellPresenterFactory;

    @Inject
    public GetTopStreaksCellPresentersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                              @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                              @Named("scheduler_observer") Scheduler observerScheduler,
                                              GetAllStreakUsersUseCase getAllStreakUsersUseCase,
                                              TopStreaksCellPresenterFactory topStreaksCellPresenterFactory) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.getAllStreakUsersUseCase = getAllStreakUsersUseCase;
        this.topStreaksCellPresenterFactory = topStreaksCellPresenterFactory;
    }

    @Override
    public Observable<List<TopStreaksCellPresenter>> buildUseCaseObservable(Void data) {
        // A null input is passed because the inner use case does not read its Void argument.
        return getAllStreakUsersUseCase.buildUseCaseObservable(null)
                .flatMap(this::toPresenters);
    }

    private Observable toPresenters(List<StreakUser> streakUserList) {
        // An empty list produces Observable.empty(), so subscribers get completion with no list at
        // all rather than an empty list. Callers must treat that case as having no items.
        if (ListUtils.isEmpty(streakUserList)) {
            return Observable.empty();
        }
        List<TopStreaksCellPresenter> presenterList = new ArrayList<>();
        // The loop creates one presenter per streak user, in input order, so the presenter list
        // keeps the sort.
        for (StreakUser streakUser : streakUserList) {
            presenterList.add(topStreaksCellPresenterFactory.create(streakUser));
        }

        return Observable.just(presenterList);
    }
}
