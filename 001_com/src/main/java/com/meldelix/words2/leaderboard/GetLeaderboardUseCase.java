/*
 * Turns the leaderboard row stream from GetLeaderboardCellDataUseCase into a single list of
 * LeaderboardEntryPresenter, one presenter per row, each created by
 * LeaderboardEntryPresenterFactory and kept in row order.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLeaderboardUseCase extends UseCase<List<LeaderboardEntryPresenter>, Leaderboard> {
    private final GetLeaderboardCellDataUseCase cellDataUseCase;
    private final LeaderboardEntryPresenterFactory presenterFactory;

    @Inject
    public GetLeaderboardUseCase(GetLeaderboardCellDataUseCase leaderboardCellDataUseCase,
								 LeaderboardEntryPresenterFactory leaderboardEntryPresenterFactory,
								 MemoryLeakMonitor memoryLeakMonitor,
								 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
								 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.cellDataUseCase = leaderboardCellDataUseCase;
        this.presenterFactory = leaderboardEntryPresenterFactory;
    }

    @Override
    public Observable<List<LeaderboardEntryPresenter>> buildUseCaseObservable(final Leaderboard leaderboard) {
        // toList emits once, after the row stream completes, and emits an empty list when there
        // are no rows; an error in the row stream reaches the subscriber instead of a list.
        return cellDataUseCase
				.buildUseCaseObservable(leaderboard)
				.<LeaderboardEntryPresenter>flatMap(leaderboardEntryData -> toPresenterObservable(this, leaderboardEntryData))
				.toList();
    }

    /**
     * Wraps one presenter in Observable.just, so the flatMap above acts as a one-to-one map that
     * keeps row order; the raw Observable return type is why the call site names the element type
     * explicitly.
     */
    public static Observable toPresenterObservable(GetLeaderboardUseCase getLeaderboardUseCase,
        LeaderboardEntryData leaderboardEntryData) {
        return Observable.just(getLeaderboardUseCase.presenterFactory.create(leaderboardEntryData));
    }
}
