/*
 * Game list cell that shows a friend count and a badge and opens the friends list on click. The
 * constructor registers it with the event bus for FRIEND_DATA_UPDATED. Each matching
 * FriendsUpdatedEvent then sets the badge and count, rewrites the subtitle and asks for the cell
 * to be updated. The subtitle starts as the loading text; setLoading, setInviteState and
 * setNumberOfFriends replace it. A click counts analytics and hands fixed navigator data to
 * FriendsListNavigator.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Displays the current count of friends in a cell, and navigates to the friends list when clicked.
 */
public class FriendsPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler, DefaultViewHolder.BadgingPresenter {

    /**
     * Returned by getBadgeCount to the badging view holder; it stays 0 until an event or
     * setBadgeCount changes it.
     */
    private int badgeCount;
    /**
     * Used both for the subtitle text and as the value tracked on click.
     */
    private int numberOfFriends;
    /**
     * Stays null unless setTrackingValue is called; it is sent only with the contacts badge event.
     */
    private String trackingValue;

    private EventBus eventBus;
    private FriendsListNavigator friendsListNavigator;

    @Inject
    public FriendsPresenter(FriendsListNavigator friendsListNavigator, EventBus eventBus) {
        this.title = Words2Application.getInstance().getString(R.string.gamelist_friends_button_friends);
        this.subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
        this.iconResource = R.drawable.gameslist_icon_friends;

        this.friendsListNavigator = friendsListNavigator;
        this.eventBus = eventBus;
        // From here on, onEventDispatched is called for friend data updates.
        this.eventBus.registerEvent(Event.Type.FRIEND_DATA_UPDATED, this);
    }

    public void setLoading() {
        this.subtitle = Words2Application.getInstance().getString(R.string.gamelist_friends_button_loading);
    }

    public void setInviteState() {
        // Uses context, which is not set in the constructor, unlike setLoading, which uses the
        // application.
        this.subtitle = this.context.getString(R.string.settings_import_friends_facebook);
    }

    public void setBadgeCount(int count) {
        this.badgeCount = count;
    }

    public void setNumberOfFriends(int numberOfFriends) {
        this.numberOfFriends = numberOfFriends;

        // Zero gets its own string instead of the plural resource. For example, 3 calls
        // getQuantityString with quantity 3 and also passes 3 as the format argument. Both
        // branches need context to be set already.
        if (numberOfFriends == 0) {
            this.subtitle = this.context.getString(R.string.gamelist_friends_button_actively_playing_zero);
        } else {
            this.subtitle = this.context.getResources().getQuantityString(R.plurals.gamelist_friends_button_actively_playing, numberOfFriends, numberOfFriends);
        }
    }

    public void setTrackingValue(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    @Override
    public int getBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public void onCellClicked() {
        // The count is sent as text, for example "0" before any update has arrived.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends",
                "clicked", null, null, String.valueOf(this.numberOfFriends), null);

        // The badge click event is counted only when the user center reports contacts to badge.
        if (Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
            Words2ZTrackHelper.getInstance().countFlowsContacts("badge",
                    "clicked", null, this.trackingValue);
        }

        // Not fast mode, request code 2 and no source, so the navigator adds no override extra.
        FriendsListNavigatorData data = FriendsListNavigatorData.create(false, 2, null);
        this.friendsListNavigator.execute(data);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case FRIEND_DATA_UPDATED:
                // Events of this type that are not FriendsUpdatedEvent are ignored.
                if (event instanceof FriendsUpdatedEvent) {
                    FriendsUpdatedEvent friendEventData = (FriendsUpdatedEvent)event;
                    setBadgeCount(friendEventData.badgeCount);
                    setNumberOfFriends(friendEventData.friendCount);
                    // Badge and count are both set first, so one cell update shows them together.
                    updateCellSafe();
                }
                break;
        }
    }
}
