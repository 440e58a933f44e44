package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.badge.data.BadgesSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link BadgesSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_BadgesSyncResult extends BadgesSyncResult {

  private final List<BadgesSyncResult.BadgeSyncResult> badges;

  public $AutoValue_BadgesSyncResult(
      List<BadgesSyncResult.BadgeSyncResult> badges) {
    // Null is rejected because equals and hashCode use the list without a guard. An empty list is
    // allowed.
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    this.badges = badges;
  }

  @Override
  public List<BadgesSyncResult.BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public String toString() {
    return "BadgesSyncResult{"
        + "badges=" + badges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult) {
      BadgesSyncResult that = (BadgesSyncResult) o;
      return this.badges.equals(that.badges());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 ^ badges.hashCode(). An empty list has hash 1, which
    // gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= badges.hashCode();
    return h$;
  }
}
