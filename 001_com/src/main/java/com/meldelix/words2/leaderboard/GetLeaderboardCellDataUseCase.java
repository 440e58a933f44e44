/*
 * Builds the stream of leaderboard rows for one Leaderboard: the user's app-friend IDs, plus the
 * user's own ID when the show-me preference is on, are collected into one list, sent to
 * LeaderboardRepository in a single request, and the returned LeaderboardData is mapped by
 * LeaderboardDataMapper into one emission per row. GetLeaderboardUseCase and
 * GetLeaderboardRankForCurrentUserUseCase both build on this stream.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetLeaderboardCellDataUseCase extends UseCase<LeaderboardEntryData, Leaderboard> {
    final LeaderboardRepository leaderboardRepository;
    final LeaderboardDataMapper leaderboardDataMapper;
    private final Words2UserCenter userCenter;

    @Inject
    public GetLeaderboardCellDataUseCase(LeaderboardRepository leaderboardRepository, LeaderboardDataMapper leaderboardDataMapper, Words2UserCenter words2UserCenter, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.leaderboardRepository = leaderboardRepository;
        this.leaderboardDataMapper = leaderboardDataMapper;
        userCenter = words2UserCenter;
    }

    @Override
    public Observable<LeaderboardEntryData> buildUseCaseObservable(final Leaderboard leaderboard) {
        // The show-me preference is read each time a stream is built, so a change in it affects
        // only streams built afterwards.
        Observable<Long> leaderboardUserIdObservable = userCenter.getAllAppFriendsObservable();

        // Include the current user only when "show me" is enabled
        if (userCenter.getUserPreferences().isLeaderboardShowMeEnabled()) {
            // concat subscribes to the user-ID source only after the friends source completes,
            // which puts the user's own ID last; it removes no duplicates, so an ID present in
            // both sources is listed twice.
            leaderboardUserIdObservable = Observable.concat(
                    leaderboardUserIdObservable,
                    userCenter.getUserIdObservable());
        }

        // toList emits once, after its source completes, and emits an empty list when no IDs
        // arrive, so the repository gets exactly one request per subscription; if the ID source
        // never completes, nothing is emitted downstream.
        return leaderboardUserIdObservable
                .toList()
                .flatMap(
                        new Func1<List<Long>, Observable<LeaderboardData>>() {
                            @Override
                            public final Observable<LeaderboardData> call(List<Long> longs) {
                                return leaderboardRepository.getLeaderboardData(leaderboard, longs);
                            }
                        }
                ).flatMap(
                        new Func1<LeaderboardData, Observable<LeaderboardEntryData>>() {
                            @Override
                            public final Observable<LeaderboardEntryData> call(LeaderboardData leaderboardData) {
                                // Observable.from splits the mapper's result into separate row
                                // emissions.
                                return Observable.from(leaderboardDataMapper.transform(leaderboard, leaderboardData));
                            }
                        }
                );
    }
}
