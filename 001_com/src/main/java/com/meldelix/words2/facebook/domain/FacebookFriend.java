/*
 * Value holder for a Facebook friend, built either from a numeric id and name or from a name,
 * invite token and image URL; the second form leaves the id at -1. Equality and hash code use only
 * the id, so any two friends built the second way are equal.
 */
package com.meldelix.words2.facebook.domain;

import androidx.annotation.Nullable;

public class FacebookFriend {

  private long facebookId = -1;
  private String displayName;
  @Nullable private String inviteToken;
  @Nullable private String imageUrl;

  /**
   * Keeps the first word and the initial after the first space: "Jane Doe" gives "Jane D.", "Jane"
   * returns unchanged and "Jane " gives "Jane"; a null name throws NullPointerException.
   */
  public static String getShortDisplayName(String displayName) {

    int space = displayName.indexOf(' ');
    if (space == -1) {
      return displayName;
    }
    String firstName = displayName.substring(0, space);
    String lastName = null;
    if (space <= displayName.length() - 2) {
      lastName = displayName.substring(space + 1, space + 2);
    }

    if (lastName == null) {
      return firstName;
    }
    return firstName + " " + lastName + ".";
  }

  public FacebookFriend(long facebookId, String displayName) {
    this.facebookId = facebookId;
    this.displayName = displayName;
  }

  public FacebookFriend(@Nullable String displayName, @Nullable String inviteToken, @Nullable String imageUrl) {
    this.displayName = displayName;
    this.inviteToken = inviteToken;
    this.imageUrl = imageUrl;
  }

  public long getFacebookId() {
    return facebookId;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * True only for friends created with a non-null invite token.
   */
  public boolean isInvitableFriend() {
    return inviteToken != null;
  }

  public String getShortDisplayName() {
    return getShortDisplayName(displayName);
  }

  @Nullable
  public String getInviteToken() {
    return inviteToken;
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "<FacebookFriend id:"+facebookId+"name:"+displayName+">";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || o.getClass() != this.getClass()) {
      return false;
    }

    FacebookFriend that = this.getClass().cast(o);
    return this.facebookId == that.facebookId;
  }

  @Override
  public int hashCode() {
    return Long.valueOf(this.facebookId).hashCode();
  }
}
