/*
 * Narrows the leaderboard rows to the current user's own row: it first obtains the current user's
 * ID, then builds the full row stream from GetLeaderboardCellDataUseCase for the given Leaderboard
 * and keeps only rows whose userId equals that ID.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetLeaderboardRankForCurrentUserUseCase extends UseCase<LeaderboardEntryData, Leaderboard> {
    final GetLeaderboardCellDataUseCase cellDataUseCase;
    private final GetCurrentUserIdUseCase currentUserIdUseCase;

    @Inject
    public GetLeaderboardRankForCurrentUserUseCase(GetLeaderboardCellDataUseCase cellDataUseCase,
												   GetCurrentUserIdUseCase currentUserIdUseCase,
												   MemoryLeakMonitor memoryLeakMonitor,
												   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
												   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.cellDataUseCase = cellDataUseCase;
        this.currentUserIdUseCase = currentUserIdUseCase;
    }

    @Override
    public Observable<LeaderboardEntryData> buildUseCaseObservable(final Leaderboard leaderboard) {
        // Building the row stream inside flatMap means it is built once for each emitted ID, only
        // after that ID is known.
        return currentUserIdUseCase
                .buildUseCaseObservable(null)
                .flatMap(new Func1<Long, Observable<LeaderboardEntryData>>() {
                    @Override
                    public final Observable<LeaderboardEntryData> call(final Long id) {
                        // Keep only the current user's entry
                        return cellDataUseCase
                                .buildUseCaseObservable(leaderboard)
                                .filter(leaderboardEntryData -> id.equals(leaderboardEntryData.userId()));
                    }
                });
    }
}
