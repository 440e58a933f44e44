package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgeMetaData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link BadgeMetaDatasSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_BadgeMetaDatasSyncResult extends BadgeMetaDatasSyncResult {

  private final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData;

  public $AutoValue_BadgeMetaDatasSyncResult(
      BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData) {
    // badgeMetaData is required because equals and hashCode use it without a null check.
    if (badgeMetaData == null) {
      throw new NullPointerException("Null badgeMetaData");
    }
    this.badgeMetaData = badgeMetaData;
  }

  @Override
  public BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData() {
    return badgeMetaData;
  }

  @Override
  public String toString() {
    return "BadgeMetaDatasSyncResult{"
        + "badgeMetaData=" + badgeMetaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BadgeMetaDatasSyncResult implementation can match, because its value is read through the
    // accessor. This keeps equals symmetric with other subclasses.
    if (o instanceof BadgeMetaDatasSyncResult) {
      BadgeMetaDatasSyncResult that = (BadgeMetaDatasSyncResult) o;
      return this.badgeMetaData.equals(that.badgeMetaData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= badgeMetaData.hashCode();
    return h$;
  }
}
