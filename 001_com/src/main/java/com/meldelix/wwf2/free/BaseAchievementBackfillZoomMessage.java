package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementBackfillZoomMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementBackfillZoomMessage extends AchievementBackfillZoomMessage {

  /**
   * Nullable; null and an empty list are distinct values under equals.
   */
  private final List<Long> claimableIds;

  /**
   * Stored as given, without a copy.
   */
  public BaseAchievementBackfillZoomMessage(
      @Nullable List<Long> claimableIds) {
    this.claimableIds = claimableIds;
  }

  @Nullable
  @Override
  public List<Long> claimableIds() {
    return claimableIds;
  }

  @Override
  public String toString() {
    return "AchievementBackfillZoomMessage{"
        + "claimableIds=" + claimableIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementBackfillZoomMessage) {
      AchievementBackfillZoomMessage that = (AchievementBackfillZoomMessage) o;
      return (this.claimableIds == null ? that.claimableIds() == null : this.claimableIds.equals(that.claimableIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null adds 0, giving 1000003; an empty list adds its List hash of 1, giving 1000003 ^ 1 =
    // 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (claimableIds == null) ? 0 : claimableIds.hashCode();
    return h$;
  }
}
