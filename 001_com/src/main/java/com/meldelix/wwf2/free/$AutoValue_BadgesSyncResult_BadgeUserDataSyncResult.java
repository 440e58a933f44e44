package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeUserDataSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link BadgesSyncResult.BadgeUserDataSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends BadgesSyncResult.BadgeUserDataSyncResult {

  private final String awardedAt;

  public $AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
      String awardedAt) {
    // awardedAt is required because equals and hashCode call it without a guard. It is kept as the
    // given string, with no parsing or format check.
    if (awardedAt == null) {
      throw new NullPointerException("Null awardedAt");
    }
    this.awardedAt = awardedAt;
  }

  @Override
  public String awardedAt() {
    return awardedAt;
  }

  @Override
  public String toString() {
    return "BadgeUserDataSyncResult{"
        + "awardedAt=" + awardedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult.BadgeUserDataSyncResult) {
      BadgesSyncResult.BadgeUserDataSyncResult that = (BadgesSyncResult.BadgeUserDataSyncResult) o;
      // The comparison is on the raw string, so two different spellings of the same instant are
      // not equal.
      return this.awardedAt.equals(that.awardedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= awardedAt.hashCode();
    return h$;
  }
}
