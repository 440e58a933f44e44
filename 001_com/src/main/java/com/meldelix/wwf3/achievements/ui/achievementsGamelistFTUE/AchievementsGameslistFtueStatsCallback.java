/*
 * Carries the current user's stats back to the games-list FTUE presenter. On success it writes
 * numGames into the presenter's gamesPlayed field and calls refreshContent on the presenter's
 * view. An error leaves every presenter field untouched, so whatever the view last drew stays.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.UserStats;

/**
 * On success stores the total games played and asks the view to redraw its text and avatar.
 */
final class AchievementsGameslistFtueStatsCallback implements AppModelCallback<UserStats> {
    final AchievementsGameslistFtueDialogPresenter presenter;

    AchievementsGameslistFtueStatsCallback(AchievementsGameslistFtueDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onComplete(UserStats userStats) {
        // All games played: the stats' gamesPlayed count (the stats carry no separate completed,
        // forfeited and pending counts to add up).
        this.presenter.gamesPlayed = userStats.numGames;
        // The view redraws from all the presenter's fields, not only gamesPlayed.
        this.presenter.view.refreshContent();
    }

    /**
     * On error nothing changes, so the dialog keeps its earlier values.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
    }
}
