package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFriend;

/**
 * Immutable value class for {@link WordsLiveFriend}, written as AutoValue generates it.
 */
public final class WordsLiveFriendValue extends WordsLiveFriend {

  private final String type;
  private final User user;

  public WordsLiveFriendValue(
      String type,
      User user) {
    // The checks run in parameter order, so when both arguments are null the exception names type.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "WordsLiveFriend{"
        + "type=" + type + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WordsLiveFriend can be equal to this one, because the other side is compared through its
    // accessors.
    if (o instanceof WordsLiveFriend) {
      WordsLiveFriend that = (WordsLiveFriend) o;
      return this.type.equals(that.type())
          && this.user.equals(that.user());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= user.hashCode();
    return h$;
  }
}
