package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementsResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_AchievementsResponse extends AchievementsResponse {

  private final List<AchievementResponse> achievements;

  public $AutoValue_AchievementsResponse(
      List<AchievementResponse> achievements) {
    // Null is rejected because equals and hashCode call methods on achievements without a guard.
    // An empty list is accepted.
    if (achievements == null) {
      throw new NullPointerException("Null achievements");
    }
    this.achievements = achievements;
  }

  @Override
  public List<AchievementResponse> achievements() {
    return achievements;
  }

  @Override
  public String toString() {
    return "AchievementsResponse{"
        + "achievements=" + achievements
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsResponse) {
      AchievementsResponse that = (AchievementsResponse) o;
      // List equality is element by element in order, so the same achievements in a different
      // order are not equal.
      return this.achievements.equals(that.achievements());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= achievements.hashCode();
    return h$;
  }
}
