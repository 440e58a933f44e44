package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.base.eventbus.Event;

/**
 * Event posted with type FRIEND_DATA_UPDATED, carrying the new friend count and badge count.
 */
public class FriendsUpdatedEvent extends Event {
  public final int friendCount;
  public final int badgeCount;

  public FriendsUpdatedEvent(int friendCount, int badgeCount) {
    super(Type.FRIEND_DATA_UPDATED);
    this.friendCount = friendCount;
    this.badgeCount = badgeCount;
  }
}
