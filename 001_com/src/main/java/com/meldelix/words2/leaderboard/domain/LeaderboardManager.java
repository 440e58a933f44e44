/*
 * Singleton facade whose single operation, leaving the leaderboard, is forwarded to
 * LeaderboardRepository.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.leaderboard.data.LeaderboardRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager class thats exposes leaderboard related functions
 */
@Singleton
public class LeaderboardManager {
    private final LeaderboardRepository repository;

    @Inject
    public LeaderboardManager(final LeaderboardRepository repository) {
        this.repository = repository;
    }

    /**
     * Delegates straight to the repository. SetLeaderboardVisibleNotifUseCase calls it when the
     * user chooses to be hidden.
     */
    public void optOutFromLeaderboard() {
        this.repository.optOutFromLeaderboard();
    }
}
