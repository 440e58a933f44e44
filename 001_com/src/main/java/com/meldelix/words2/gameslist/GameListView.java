package com.meldelix.words2.gameslist;

import android.support.annotation.UiThread;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface GameListView extends FragmentView {
    void setHUDPresenter(List<RecyclerViewPresenter> splashScreenPresenters);
    void onNetworkConnected();
    void onNetworkDisconnected();
    void onRefreshError();
    void showUpgradeDialog();
    void disableHUD();
    void onSoloProgressionGameslistFtueReady(int progressLastCompletedAct);
    void onFABMenuReady();
    void onBannerAdStarted();
    void setLeaderboardWidgetRank(int rankValue);
    void setLeaderboardWidgetOptedOut();
    void updateProfileTabletWidgetWinStreak(int winStreak);
    void updateProfileTabletWidgetNumberOfWins(int numberOfWins);
    void updateCreateTabletWidget(int minStartGameVersion, int maxStartGameVersion);

    @UiThread
    void updateAdapterData(List<RecyclerViewPresenter> presenterList);

    @UiThread
    void updateCell(RecyclerViewPresenter recyclerViewPresenter);

    @UiThread
    void updateFriends();

    @UiThread
    void notifyAdapterDataSetChanged();
}
