/*
 * One shared entry point for leaderboard actions, holding WFLeaderboardProvider behind the
 * LeaderboardProvider interface.
 */
package com.meldelix.words2.leaderboard.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LeaderboardRepository {
    private final LeaderboardProvider leaderboardProvider;

    @Inject
    public LeaderboardRepository(final WFLeaderboardProvider wfLeaderboardProvider) {
        leaderboardProvider = wfLeaderboardProvider;
    }

    /**
     * Passes null for the callback; this method takes no listener and returns nothing, so its
     * caller learns neither success nor failure.
     */
    public void optOutFromLeaderboard() {
        leaderboardProvider.optOutFromLeaderboard(null);
    }
}
