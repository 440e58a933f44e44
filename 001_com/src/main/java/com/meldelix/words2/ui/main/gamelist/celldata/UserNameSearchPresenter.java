/*
 * Game-list cell that opens the search-by-username flow. The constructor fills the icon, title and
 * subtitle, reading the strings through the application instance. A click first sends a
 * create-game flow event with "username" and "clicked", then runs the navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
* Navigates to the search by username
*/
public class UserNameSearchPresenter extends DefaultPresenter<Void> {
  private CreateGameSearchUserNameNavigator navigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public UserNameSearchPresenter(Words2ZTrackHelper trackHelper, CreateGameSearchUserNameNavigator navigator) {
    this.trackHelper = trackHelper;
    this.navigator = navigator;

    this.iconResource = R.drawable.icon_create_username;
    this.title = Words2Application.getInstance().getString(R.string.create_username);
    this.subtitle = Words2Application.getInstance().getString(R.string.creategame_search_username);
  }

  @Override
  public void onCellClicked() {
    // The event is sent before navigating, and its four trailing fields are passed as null.
    this.trackHelper.countFlowsCreateGame("username", "clicked", null, null, null, null);
    this.navigator.execute(null);
  }
}
