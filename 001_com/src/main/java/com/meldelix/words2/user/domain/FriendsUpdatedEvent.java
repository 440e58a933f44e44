package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.base.eventbus.Event;

/**
 * Event posted with type FRIEND_DATA_UPDATED, carrying the user id and the new friend count.
 */
public class FriendsUpdatedEvent extends Event {
  public final int userId;
  public final int friendCount;

  public FriendsUpdatedEvent(int userId, int friendCount) {
    super(Type.FRIEND_DATA_UPDATED);
    this.userId = userId;
    this.friendCount = friendCount;
  }
}
