package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementLevels.Grant;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementLevels.Grant}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementLevelsGrant extends AchievementLevels.Grant {

  /**
   * Nullable; two Grants with a null packageName are equal.
   */
  private final String packageName;

  /**
   * Stored as given, with no check on the name's format.
   */
  public BaseAchievementLevelsGrant(
      @Nullable String packageName) {
    this.packageName = packageName;
  }

  @Nullable
  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public String toString() {
    return "Grant{"
        + "packageName=" + packageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any AchievementLevels.Grant through packageName(), null-safely.
    if (o instanceof AchievementLevels.Grant) {
      AchievementLevels.Grant that = (AchievementLevels.Grant) o;
      return (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null packageName adds 0, so its hash is 1 * 1000003 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (packageName == null) ? 0 : packageName.hashCode();
    return h$;
  }
}
