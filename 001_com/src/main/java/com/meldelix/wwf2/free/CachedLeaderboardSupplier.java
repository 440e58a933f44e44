/*
 * Binds a repository, a leaderboard and a list of user ids into a Func0. Its call returns
 * LeaderboardRepository.getCachedData for those values. The read runs each time call is invoked
 * rather than once at construction, so a caller that defers it gets a fresh cache read per use.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * The deferred cache read of LeaderboardRepository.getLeaderboardData: on each subscription it asks
 * LeaderboardRepository.getCachedData for the leaderboard and user ids.
 */
public final class CachedLeaderboardSupplier implements Func0<Observable<LeaderboardData>> {
    private final LeaderboardRepository repository;
    private final Leaderboard leaderboard;
    /**
     * Stored as passed in with no copy made here, so every call hands getCachedData this same
     * list.
     */
    private final List<Long> userIds;

    private CachedLeaderboardSupplier(LeaderboardRepository repository, Leaderboard leaderboard, List<Long> userIds) {
        this.repository = repository;
        this.leaderboard = leaderboard;
        this.userIds = userIds;
    }

    public static Func0<Observable<LeaderboardData>> lambdaFactory$(LeaderboardRepository repository, Leaderboard leaderboard, List<Long> userIds) {
        return new CachedLeaderboardSupplier(repository, leaderboard, userIds);
    }

    public final Observable<LeaderboardData> call() {
        return LeaderboardRepository.getCachedData(this.repository, this.leaderboard, this.userIds);
    }
}
