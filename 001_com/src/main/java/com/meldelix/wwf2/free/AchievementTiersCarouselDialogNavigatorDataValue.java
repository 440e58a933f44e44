package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;

/**
 * Immutable value class for {@link AchievementTiersCarouselDialogNavigatorData}, written as AutoValue generates it.
 */
public final class AchievementTiersCarouselDialogNavigatorDataValue extends AchievementTiersCarouselDialogNavigatorData {

  /**
   * Held as a Long but never null, because the constructor rejects null.
   */
  private final Long achievementId;

  public AchievementTiersCarouselDialogNavigatorDataValue(
      Long achievementId) {
    if (achievementId == null) {
      throw new NullPointerException("Null achievementId");
    }
    this.achievementId = achievementId;
  }

  @Override
  public Long achievementId() {
    return achievementId;
  }

  @Override
  public String toString() {
    return "AchievementTiersCarouselDialogNavigatorData{"
        + "achievementId=" + achievementId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementTiersCarouselDialogNavigatorData) {
      AchievementTiersCarouselDialogNavigatorData that = (AchievementTiersCarouselDialogNavigatorData) o;
      // Long.equals compares values, so two instances holding separately boxed equal ids are
      // equal.
      return this.achievementId.equals(that.achievementId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= achievementId.hashCode();
    return h$;
  }
}
