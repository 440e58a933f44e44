package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeUserDataSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link BadgesSyncResult.BadgeSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_BadgesSyncResult_BadgeSyncResult extends BadgesSyncResult.BadgeSyncResult {

  /**
   * imageName, title and type are required. clientConfigs and userData may be null, and they are
   * compared and hashed with null guards.
   */
  private final long badgeId;
  private final String imageName;
  private final String title;
  private final String type;
  private final String clientConfigs;
  private final BadgesSyncResult.BadgeUserDataSyncResult userData;

  public $AutoValue_BadgesSyncResult_BadgeSyncResult(
      long badgeId,
      String imageName,
      String title,
      String type,
      @Nullable String clientConfigs,
      @Nullable BadgesSyncResult.BadgeUserDataSyncResult userData) {
    this.badgeId = badgeId;
    // The checks run in parameter order, so when several values are null the message names the
    // first of imageName, title and type.
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.clientConfigs = clientConfigs;
    this.userData = userData;
  }

  @Override
  public long badgeId() {
    return badgeId;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String clientConfigs() {
    return clientConfigs;
  }

  @Nullable
  @Override
  public BadgesSyncResult.BadgeUserDataSyncResult userData() {
    return userData;
  }

  @Override
  public String toString() {
    return "BadgeSyncResult{"
        + "badgeId=" + badgeId + ", "
        + "imageName=" + imageName + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "clientConfigs=" + clientConfigs + ", "
        + "userData=" + userData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult.BadgeSyncResult) {
      BadgesSyncResult.BadgeSyncResult that = (BadgesSyncResult.BadgeSyncResult) o;
      // badgeId is a primitive long and is compared with ==. userData is compared with its own
      // equals.
      return this.badgeId == that.badgeId()
          && this.imageName.equals(that.imageName())
          && this.title.equals(that.title())
          && this.type.equals(that.type())
          && (this.clientConfigs == null ? that.clientConfigs() == null : this.clientConfigs.equals(that.clientConfigs()))
          && (this.userData == null ? that.userData() == null : this.userData.equals(that.userData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // This folds the long into an int the way Long.hashCode does, xoring the high 32 bits into the
    // low 32. For example, badgeId 4294967297 (2^32 + 1) folds to 0, the same as badgeId 0. A
    // badgeId of -1 also folds to 0.
    h$ ^= (int) ((badgeId >>> 32) ^ badgeId);
    h$ *= 1000003;
    h$ ^= imageName.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (clientConfigs == null) ? 0 : clientConfigs.hashCode();
    h$ *= 1000003;
    h$ ^= (userData == null) ? 0 : userData.hashCode();
    return h$;
  }
}
