package com.meldelix.wwf2.free;


/**
 * Immutable value class for {@link AchievementTiersCarouselDialogParams}, written as AutoValue generates it.
 */
final class AutoValue_AchievementTiersCarouselDialogParams extends AchievementTiersCarouselDialogParams {

  /**
   * The only property is a primitive long, so there are no null checks. The constructor is
   * package-private.
   */
  private final long achievementId;

  AutoValue_AchievementTiersCarouselDialogParams(
      long achievementId) {
    this.achievementId = achievementId;
  }

  @Override
  public long achievementId() {
    return achievementId;
  }

  @Override
  public String toString() {
    return "AchievementTiersCarouselDialogParams{"
        + "achievementId=" + achievementId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementTiersCarouselDialogParams) {
      AchievementTiersCarouselDialogParams that = (AchievementTiersCarouselDialogParams) o;
      return this.achievementId == that.achievementId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For achievementId 7 the fold gives 7, so hashCode is 1000003 ^ 7 = 1000004.
    h$ ^= (int) ((achievementId >>> 32) ^ achievementId);
    return h$;
  }
}
