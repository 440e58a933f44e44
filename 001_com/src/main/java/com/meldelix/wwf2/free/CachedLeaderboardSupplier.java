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
    private final LeaderboardRepository arg$1;
    private final Leaderboard arg$2;
    private final List<Long> arg$3;

    /**
     * The userIds list is held by reference, not copied here, so changes made to it before call()
     * runs are seen by the cache read.
     */
    private CachedLeaderboardSupplier(LeaderboardRepository repository, Leaderboard leaderboard, List<Long> userIds) {
        this.arg$1 = repository;
        this.arg$2 = leaderboard;
        this.arg$3 = userIds;
    }

    public static Func0<Observable<LeaderboardData>> lambdaFactory$(LeaderboardRepository repository, Leaderboard leaderboard, List<Long> userIds) {
        return new CachedLeaderboardSupplier(repository, leaderboard, userIds);
    }

    /**
     * Each invocation starts a new getCachedData read with the captured arguments. Nothing is
     * memoized between calls.
     */
    public final Observable<LeaderboardData> call() {
        return LeaderboardRepository.getCachedData(this.arg$1, this.arg$2, this.arg$3);
    }
}
