package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.Tier;

/**
 * Immutable value class for {@link AchievementWithTiers}, written as AutoValue generates it.
 */
public final class AutoValueAchievementWithTiers extends AchievementWithTiers {

  private final Achievement achievement;
  private final List<Tier> tiers;

  /**
   * Both fields are required and stored as passed. tiers is not copied, so changing that list
   * later changes this value's equals and hashCode.
   */
  public AutoValueAchievementWithTiers(
      Achievement achievement,
      List<Tier> tiers) {
    if (achievement == null) {
      throw new NullPointerException("Null achievement");
    }
    this.achievement = achievement;
    if (tiers == null) {
      throw new NullPointerException("Null tiers");
    }
    this.tiers = tiers;
  }

  @Override
  public Achievement achievement() {
    return achievement;
  }

  @Override
  public List<Tier> tiers() {
    return tiers;
  }

  @Override
  public String toString() {
    return "AchievementWithTiers{"
        + "achievement=" + achievement + ", "
        + "tiers=" + tiers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AchievementWithTiers with equal achievement and tiers. Tier order matters
    // because List equality is positional.
    if (o instanceof AchievementWithTiers) {
      AchievementWithTiers that = (AchievementWithTiers) o;
      return this.achievement.equals(that.achievement())
          && this.tiers.equals(that.tiers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= achievement.hashCode();
    h$ *= 1000003;
    h$ ^= tiers.hashCode();
    return h$;
  }
}
