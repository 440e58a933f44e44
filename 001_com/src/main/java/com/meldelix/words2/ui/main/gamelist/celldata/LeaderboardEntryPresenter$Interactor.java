package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * Callback for the social share button on a leaderboard row.
 */
public interface LeaderboardEntryPresenter$Interactor {
    void onSocialClick();
}
