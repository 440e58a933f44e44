package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Row presenter that offers creating a game by username and opens the search on click.
 */
public class UserNameSearchPresenter extends DefaultPresenter<Void> {

    private Words2ZTrackHelper trackHelper;
    private CreateGameSearchUserNameNavigator navigator;

    @Inject
    public UserNameSearchPresenter(Words2ZTrackHelper trackHelper, CreateGameSearchUserNameNavigator navigator) {
        this.trackHelper = trackHelper;
        this.navigator = navigator;

        mIconResource = R.drawable.icon_create_username;
        // Strings are resolved through the application instance at construction, so that instance
        // must already exist when this presenter is injected.
        title = Words2Application.getInstance().getString(R.string.create_username);
        subtitle = Words2Application.getInstance().getString(R.string.creategame_search_username);
    }

    @Override
    public void onCellClicked() {
        // The click is tracked before navigation, so it is counted even if navigation fails.
        trackHelper.countFlowsCreateGame("username", "clicked", null, null, null, null);
        navigator.execute(null);
    }
}
