/*
 * Operations a leaderboard presenter can call on its fragment view: countdown text, banner ads,
 * the locale picker and its list, scrolling, random game start, footer toggles, detail views, row
 * data, social sharing and the title.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

public interface LeaderboardView extends FragmentView {

    void updateCountdownDisplay(String countdownDisplay);

    void onBannerAdStarted();

    /**
     * Passes both the index and the board so the view can update the picker without looking the
     * board up again.
     */
    void updateLocaleDisplayAfterClick(int currentLocaleIndex, Leaderboard selectedLeaderboard);

    void displayLocaleSelection();

    void hideLocaleSelection();

    void updateLocaleList(ArrayList<Leaderboard> leaderboards, Leaderboard selectedLeaderboard);

    void centerInPosition(int position);

    void onRandomGameReady(long gcid);

    void setupFooterButtons(boolean isTotalSelected);

    void showDetailViews();

    void hideDetailViews();

    /**
     * Replaces all displayed rows with the given cell presenters.
     */
    void replaceLeaderboardEntries(List<RecyclerViewPresenter> listCellData);

    void showSocialShare(int position, double score);

    void showTitle(boolean available);
}
