package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AutoValue_AchievementLevels;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementLevels}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementLevels extends AchievementLevels {

  /**
   * Required and stored without a copy; an empty list is accepted.
   */
  private final List<AchievementLevels.Level> achievementLevels;

  public BaseAchievementLevels(
      List<AchievementLevels.Level> achievementLevels) {
    if (achievementLevels == null) {
      throw new NullPointerException("Null achievementLevels");
    }
    this.achievementLevels = achievementLevels;
  }

  @Override
  public List<AchievementLevels.Level> achievementLevels() {
    return achievementLevels;
  }

  @Override
  public String toString() {
    return "AchievementLevels{"
        + "achievementLevels=" + achievementLevels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevels) {
      AchievementLevels that = (AchievementLevels) o;
      return this.achievementLevels.equals(that.achievementLevels());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= achievementLevels.hashCode();
    return h$;
  }

  public static class Builder extends AchievementLevels.Builder {
    private List<AchievementLevels.Level> achievementLevels;

    public Builder() {
    }

    /**
     * Null is rejected at set time, so build() only reports this field missing when the setter was
     * never called.
     */
    @Override
    public AchievementLevels.Builder achievementLevels(List<Level> achievementLevels) {
      if (achievementLevels == null) {
        throw new NullPointerException("Null achievementLevels");
      }
      this.achievementLevels = achievementLevels;
      return this;
    }

    @Override
    public AchievementLevels build() {
      // With one required property, the message when thrown is always "Missing required
      // properties: achievementLevels".
      String missing = "";
      if (this.achievementLevels == null) {
        missing += " achievementLevels";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builds an AutoValue_AchievementLevels from the stored list; the builder keeps its value,
      // so repeated build() calls share the same list.
      return new AutoValue_AchievementLevels(this.achievementLevels);
    }
  }
}
