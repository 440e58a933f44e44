/*
 * Packs one repository and one leaderboard into an RxJava Action1. Each LeaderboardData passed to
 * call goes to the static LeaderboardRepository.cacheData together with those two bound values.
 * The constructor is private, so instances come only from lambdaFactory$.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardRepository;

import rx.functions.Action1;

/**
 * Stores each leaderboard payload fetched from the network through LeaderboardRepository.cacheData.
 */
public final class CacheStoreAction implements Action1<LeaderboardData> {
    private final LeaderboardRepository repository;
    private final Leaderboard leaderboard;

    private CacheStoreAction(LeaderboardRepository repository, Leaderboard leaderboard) {
        this.repository = repository;
        this.leaderboard = leaderboard;
    }

    public static Action1<LeaderboardData> lambdaFactory$(LeaderboardRepository repository, Leaderboard leaderboard) {
        return new CacheStoreAction(repository, leaderboard);
    }

    /**
     * Runs once per emitted item, so every payload is written with the same repository and
     * leaderboard.
     */
    public final void call(LeaderboardData leaderboardData) {
        LeaderboardRepository.cacheData(this.repository, this.leaderboard, leaderboardData);
    }
}
