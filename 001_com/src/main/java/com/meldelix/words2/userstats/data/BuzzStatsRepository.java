/*
 * Single entry point for stats that sends remote requests to the injected provider and keeps a
 * local games-played counter in the storage service's preferences. Logging out clears that
 * storage.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BuzzStatsRepository {

    private BuzzStatsStorageService storageService;
    private BuzzStatsProvider statsProvider;

    @Inject
    public BuzzStatsRepository(BuzzStatsProvider statsProvider, BuzzStatsStorageService storageService) {
        this.statsProvider = statsProvider;
        this.storageService = storageService;
    }

    public void getBigDataUserStats(long friendId, IRemoteServiceCallback<UserStats> callback) {
        statsProvider.fetchBigDataUserStats(friendId, callback);
    }

    public void getBigDataRivalStats(Long opponentId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        // The default of 0 stays in place when the current user cannot be found.
        long userId = 0;
        try {
            // If no user is found, the exception is printed and the request is still sent with
            // userId 0.
            userId = WFApplication.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        // A null opponentId throws a NullPointerException here, when it is unboxed to long.
        statsProvider.fetchBigDataRivalStats(userId, opponentId, callback);

    }

    public void setBuzzStatsGamesPlayed(int gamesPlayed) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        storageService.preferences
                .edit()
                .putInt("buzz_stats_games_played", gamesPlayed)
                .apply();
    }

    public int getBuzzStatsGamesPlayed() {
        return storageService.preferences
                .getInt("buzz_stats_games_played", -1);
    }

    public void logout() {
        storageService.clear();
    }
}
