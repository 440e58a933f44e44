/*
 * Callbacks the opt-out dialog uses to update the visibility checkbox.
 */
package com.meldelix.words2.leaderboard.ui;

public interface LeaderboardVisibilityListener {

    void onLeaderboardVisibilityDisabled();

    void updateCellSafe();

}
