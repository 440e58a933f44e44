package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult.BadgeMetaData;
import com.meldelix.words2.badge.data.BadgesSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link BadgeMetaDatasSyncResult.BadgeMetaData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends BadgeMetaDatasSyncResult.BadgeMetaData {

  private final List<BadgesSyncResult.BadgeSyncResult> badges;
  private final int badgeCount;

  public $AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(
      List<BadgesSyncResult.BadgeSyncResult> badges,
      int badgeCount) {
    // badges must be non-null. badgeCount is a separate int that is never checked against
    // badges.size(), so the two can disagree.
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    this.badges = badges;
    this.badgeCount = badgeCount;
  }

  @Override
  public List<BadgesSyncResult.BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public int badgeCount() {
    return badgeCount;
  }

  @Override
  public String toString() {
    return "BadgeMetaData{"
        + "badges=" + badges + ", "
        + "badgeCount=" + badgeCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeMetaDatasSyncResult.BadgeMetaData) {
      BadgeMetaDatasSyncResult.BadgeMetaData that = (BadgeMetaDatasSyncResult.BadgeMetaData) o;
      // Both the list, in order, and badgeCount must match.
      return this.badges.equals(that.badges())
          && this.badgeCount == that.badgeCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= badges.hashCode();
    h$ *= 1000003;
    // badgeCount is xored in unchanged, so a count of 0 leaves the running hash as it was after
    // the multiply.
    h$ ^= badgeCount;
    return h$;
  }
}
