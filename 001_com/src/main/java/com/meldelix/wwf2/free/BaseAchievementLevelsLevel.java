package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementLevels.Level;
import com.meldelix.words2.achievements.data.responses.AchievementLevels.Grant;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementLevels.Level}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementLevelsLevel extends AchievementLevels.Level {

  /**
   * level and xpToNextLevel are ints stored without range checks; levelGrant is required, but the
   * Grant it points to may carry a null packageName, as BaseAchievementLevelsGrant allows.
   */
  private final int level;
  private final int xpToNextLevel;
  private final AchievementLevels.Grant levelGrant;

  public BaseAchievementLevelsLevel(
      int level,
      int xpToNextLevel,
      AchievementLevels.Grant levelGrant) {
    this.level = level;
    this.xpToNextLevel = xpToNextLevel;
    // Rejecting null here lets equals and hashCode call levelGrant's methods without a check.
    if (levelGrant == null) {
      throw new NullPointerException("Null levelGrant");
    }
    this.levelGrant = levelGrant;
  }

  @Override
  public int level() {
    return level;
  }

  @Override
  public int xpToNextLevel() {
    return xpToNextLevel;
  }

  @Override
  public AchievementLevels.Grant levelGrant() {
    return levelGrant;
  }

  @Override
  public String toString() {
    return "Level{"
        + "level=" + level + ", "
        + "xpToNextLevel=" + xpToNextLevel + ", "
        + "levelGrant=" + levelGrant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevels.Level) {
      AchievementLevels.Level that = (AchievementLevels.Level) o;
      return this.level == that.level()
          && this.xpToNextLevel == that.xpToNextLevel()
          && this.levelGrant.equals(that.levelGrant());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because each step multiplies before it XORs, the order level, xpToNextLevel, levelGrant
    // affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= level;
    h$ *= 1000003;
    h$ ^= xpToNextLevel;
    h$ *= 1000003;
    h$ ^= levelGrant.hashCode();
    return h$;
  }
}
