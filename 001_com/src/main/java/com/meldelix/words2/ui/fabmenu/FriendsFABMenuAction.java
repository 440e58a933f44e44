/*
 * Menu entry that opens the friends list. Priority 1 places it among the other items by ascending
 * priority, and its title and friends icon come from the app resources. A click runs the injected
 * navigator and counts the tap for analytics.
 */
package com.meldelix.words2.ui.fabmenu;

import android.content.res.Resources;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.FriendsListNavigator;
import com.meldelix.words2.navigators.FriendsListNavigatorData;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FriendsFABMenuAction extends FABMenuActionItem {
  private FriendsListNavigator mNavigator;
  
  @Inject
  public FriendsFABMenuAction(FriendsListNavigator navigator) {
    super(1);
    Resources resources = Words2Application.getInstance().getResources();
    this.iconResourceId = R.drawable.icon_fab_friends;
    this.title = resources.getString(R.string.fab_friends);
    this.mNavigator = navigator;
  }
  
  @Override
  public void onClick() {
    // Without a navigator a click does nothing, not even the analytics count.
    if (this.mNavigator != null) {
      FriendsListNavigatorData navigatorData = FriendsListNavigatorData.create(false, 2, "fab_menu");
      this.mNavigator.execute(navigatorData);
      Words2ZTrackHelper.getInstance().countFlowsFABMenuClick("friends");
    } 
  }
}
