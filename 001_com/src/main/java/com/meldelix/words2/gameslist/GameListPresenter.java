package com.meldelix.words2.gameslist;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.presenter.FragmentPresenter;

public interface GameListPresenter extends FragmentPresenter {


    void onPullToRefresh();
    void updateNumberOfFriends(int numberOfFriendsInGames, int numberOfFriends);
    void loginFacebook();
    Game getGame(long gameId);
}
