package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardData;

/**
 * Immutable value class for {@link MatchOfTheDayCardData}, written as AutoValue generates it.
 */
public final class AutoValue_MatchOfTheDayCardData extends MatchOfTheDayCardData {

  /**
   * The single property is required, so equals and hashCode use it directly. The hash is 1000003 ^
   * discoverUser.hashCode().
   */
  private final DiscoverUser discoverUser;

  public AutoValue_MatchOfTheDayCardData(
      DiscoverUser discoverUser) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
  }

  @Override
  public DiscoverUser discoverUser() {
    return discoverUser;
  }

  @Override
  public String toString() {
    return "MatchOfTheDayCardData{"
        + "discoverUser=" + discoverUser
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchOfTheDayCardData) {
      MatchOfTheDayCardData that = (MatchOfTheDayCardData) o;
      return this.discoverUser.equals(that.discoverUser());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= discoverUser.hashCode();
    return h$;
  }
}
