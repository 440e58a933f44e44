/*
 * Pairs a User with the category it is suggested under. Each category carries a string tag read
 * through getZTrackFamily.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.user.data.User;

public class SuggestedFriend {

  private final User user;
  private final SuggestedFriendCategory displayState;

  public SuggestedFriend(final User user, final SuggestedFriendCategory displayState) {
    this.user = user;
    this.displayState = displayState;
  }

  public User getUser() {
    return this.user;
  }

  public SuggestedFriendCategory getDisplayState() {
    return this.displayState;
  }

  /**
   * Enum names and tags do not line up: NewUser is tagged new while NewPlayer is tagged new_user,
   * so map by constant and not by name.
   */
  public enum SuggestedFriendCategory {
    NewUser("new"),
    LowEngagement("low"),
    HighEngagement("high"),
    RecentOpponent("recent_opponent"),
    RecentPlayer("recent_player"),
    NewPlayer("new_user"),
    InactiveUser("inactive_user"),
    None("");

    private final String mZTrackFamily;

    SuggestedFriendCategory(final String zTrackFamily) {
      this.mZTrackFamily = zTrackFamily;
    }

    public final String getZTrackFamily() {
      return this.mZTrackFamily;
    }
  }
}
