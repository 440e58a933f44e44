package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.TierResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_AchievementResponse extends AchievementResponse {

  /**
   * Only tiers is required; every other reference field may be null, and equals, hashCode and
   * toString handle null for exactly those fields.
   */
  private final int id;
  private final String type;
  private final String category;
  private final String image;
  private final AchievementResponse.Description descriptionString;
  private final Integer priority;
  private final List<TierResponse> tiers;
  private final Integer cumulativeScore;
  private final String updatedAt;

  public $AutoValue_AchievementResponse(
      int id,
      @Nullable String type,
      @Nullable String category,
      @Nullable String image,
      @Nullable AchievementResponse.Description descriptionString,
      @Nullable Integer priority,
      List<TierResponse> tiers,
      @Nullable Integer cumulativeScore,
      @Nullable String updatedAt) {
    this.id = id;
    this.type = type;
    this.category = category;
    this.image = image;
    this.descriptionString = descriptionString;
    this.priority = priority;
    // tiers is the one reference checked here because equals and hashCode call tiers.equals and
    // tiers.hashCode without a null guard, so a null would fail there rather than here. This
    // constructor stores the list reference it is given.
    if (tiers == null) {
      throw new NullPointerException("Null tiers");
    }
    this.tiers = tiers;
    this.cumulativeScore = cumulativeScore;
    this.updatedAt = updatedAt;
  }

  @Override
  public int id() {
    return id;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String category() {
    return category;
  }

  @Nullable
  @Override
  public String image() {
    return image;
  }

  @Nullable
  @Override
  public AchievementResponse.Description descriptionString() {
    return descriptionString;
  }

  @Nullable
  @Override
  public Integer priority() {
    return priority;
  }

  @Override
  public List<TierResponse> tiers() {
    return tiers;
  }

  @Nullable
  @Override
  public Integer cumulativeScore() {
    return cumulativeScore;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "AchievementResponse{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "category=" + category + ", "
        + "image=" + image + ", "
        + "descriptionString=" + descriptionString + ", "
        + "priority=" + priority + ", "
        + "tiers=" + tiers + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's accessors, so any AchievementResponse
    // implementation with the same values is equal to this one.
    if (o instanceof AchievementResponse) {
      AchievementResponse that = (AchievementResponse) o;
      // priority and cumulativeScore are boxed Integers, so they are compared with equals. Using
      // == would compare identities, which can differ for equal values outside the small cached
      // range.
      return this.id == that.id()
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.image == null ? that.image() == null : this.image.equals(that.image()))
          && (this.descriptionString == null ? that.descriptionString() == null : this.descriptionString.equals(that.descriptionString()))
          && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
          && this.tiers.equals(that.tiers())
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and xors in the next field, so field order affects the
    // value, and int overflow simply wraps. A null field contributes 0. Keep the fields here the
    // same set as in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionString == null) ? 0 : descriptionString.hashCode();
    h$ *= 1000003;
    h$ ^= (priority == null) ? 0 : priority.hashCode();
    h$ *= 1000003;
    h$ ^= tiers.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeScore == null) ? 0 : cumulativeScore.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }
}
