/*
 * Callback pair the leaderboard presenter implements, letting a holder refresh its cell or signal
 * disabled visibility.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

public interface LeaderboardVisibilityListener {
    void updateCellSafe();

    void onLeaderboardVisibilityDisabled();
}
