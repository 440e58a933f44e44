/*
 * Presents the friends cell of the game list: a fixed title and icon, a subtitle showing loading,
 * invite or an actively-playing count, and a badge count. The constructor subscribes to
 * FRIEND_DATA_UPDATED on the event bus, and each matching FriendsUpdatedEvent sets the badge and
 * friend counts and redraws the cell. A click logs tracking events and opens the friends list
 * through the navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.FriendsUpdatedEvent;
import com.meldelix.words2.navigators.FriendsListNavigator;
import com.meldelix.words2.navigators.FriendsListNavigatorData;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$BadgingPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FriendsPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler, DefaultViewHolder$BadgingPresenter {
  private int badgeCount;
  private int numberOfFriends;
  private FriendsListNavigator friendsListNavigator;
  private EventBus eventBus;
  private String trackingValue;

  @Inject
  public FriendsPresenter(FriendsListNavigator friendsListNavigator, EventBus eventBus) {
    this.title = Words2Application.getInstance().getString(R.string.gamelist_friends_button_friends);
    this.subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
    this.iconResource = R.drawable.gameslist_icon_friends;

    this.friendsListNavigator = friendsListNavigator;
    this.eventBus = eventBus;

    // Registered for the presenter's whole life; nothing in this class unregisters it.
    this.eventBus.registerEvent(Event.Type.FRIEND_DATA_UPDATED, this);
  }

  /**
   * setLoading, setInviteState and the other setters only change fields; only the event handler
   * below also calls updateCellSafe.
   */
  public void setLoading() {
    this.subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
  }

  public void setInviteState() {
    this.subtitle = context.getString(R.string.settings_import_friends_facebook);
  }

  public void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  public void setNumberOfFriends(int numberOfFriends) {
    this.numberOfFriends = numberOfFriends;
    // Zero gets its own string. Any other count uses the plural resource with the count as both
    // quantity and format argument, so 3 selects the plural form for three and inserts 3.
    if (numberOfFriends == 0) {
      this.subtitle = context.getString(R.string.gamelist_friends_button_actively_playing_zero);
    } else {
      this.subtitle = context.getResources().getQuantityString(R.plurals.gamelist_friends_button_actively_playing, numberOfFriends, numberOfFriends);
    }
  }

  public void setTrackingValue(String value) {
    this.trackingValue = value;
  }

  @Override
  public int getBadgeCount() {
    return this.badgeCount;
  }

  @Override
  public void onCellClicked() {
    Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "clicked", null, null, String.valueOf(numberOfFriends), null);

    // The contacts badge click is counted only when the user center has contact users for badging.
    // It uses the value from setTrackingValue, which is still null if that was never called.
    if(Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
      Words2ZTrackHelper.getInstance().countFlowsContacts("badge", "clicked", null, trackingValue);
    }

    FriendsListNavigatorData navData = FriendsListNavigatorData.create(false, 2, null);
    friendsListNavigator.execute(navData);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case FRIEND_DATA_UPDATED:
        // Events of this type that are not FriendsUpdatedEvent are ignored, as are all other event
        // types.
        if (event instanceof FriendsUpdatedEvent) {
          FriendsUpdatedEvent fev = (FriendsUpdatedEvent) event;
          setBadgeCount(fev.newCount);
          setNumberOfFriends(fev.oldCount);
          updateCellSafe();
        }
        break;
      default:
        break;
    }
  }
}
