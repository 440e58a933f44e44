/*
 * Declares the actions the leaderboard screen asks of its presenter: switching and fetching
 * leaderboards, locale selection, sharing and a game-creation callback.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface LeaderboardPresenter extends FragmentPresenter
{
    void toggleLeaderboardType();
    void fetchSelectedLeaderboard();
    void setSelectedLeaderboardToDefault();
    void onLocaleListViewItemClick(int pos);
    void onLocaleImageClicked(boolean isOpen);
    void onGameCreated();

    void onSocialShareClicked();
}
