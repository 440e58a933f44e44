package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.UserStats;

/**
 * On success stores the total games played and asks the view to redraw its text and avatar.
 */
final class AchievementsGameslistFtueStatsCallback implements AppModelCallback<UserStats> {
    final /* synthetic */ AchievementsGameslistFtueDialogPresenter this$0;

    AchievementsGameslistFtueStatsCallback(AchievementsGameslistFtueDialogPresenter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onComplete(UserStats userStats) {
        // All games played: the stats' gamesPlayed count (the stats carry no separate completed,
        // forfeited and pending counts to add up).
        this.this$0.gamesPlayed = userStats.numGames;
        this.this$0.view.refreshContent();
    }

    /**
     * On error nothing changes, so the dialog keeps its earlier values.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
    }
}
