package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementDatabaseModel;

/**
 * Immutable value class for {@link AchievementDatabaseModel}, written as AutoValue generates it.
 */
public final class AchievementDatabaseModelValue extends AchievementDatabaseModel {

  /**
   * Only type must be non-null. The other reference fields may be null, and priority and
   * cumulativeScore are boxed so that absence stays distinct from 0.
   */
  private final long serverId;
  private final String type;
  private final String category;
  private final String image;
  private final String description;
  private final Integer priority;
  private final Integer cumulativeScore;
  private final String updatedAt;

  /**
   * Only a null type throws; the nullable fields are stored as given.
   */
  public AchievementDatabaseModelValue(
      long serverId,
      String type,
      @Nullable String category,
      @Nullable String image,
      @Nullable String description,
      @Nullable Integer priority,
      @Nullable Integer cumulativeScore,
      @Nullable String updatedAt) {
    this.serverId = serverId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.category = category;
    this.image = image;
    this.description = description;
    this.priority = priority;
    this.cumulativeScore = cumulativeScore;
    this.updatedAt = updatedAt;
  }

  @Override
  public long serverId() {
    return serverId;
  }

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
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public Integer priority() {
    return priority;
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
    return "AchievementDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "type=" + type + ", "
        + "category=" + category + ", "
        + "image=" + image + ", "
        + "description=" + description + ", "
        + "priority=" + priority + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementDatabaseModel) {
      AchievementDatabaseModel that = (AchievementDatabaseModel) o;
      // Compares against any AchievementDatabaseModel through its accessors. A nullable field
      // matches only when both sides are null or both are equal, so a null priority never equals a
      // priority of 0.
      return this.serverId == that.serverId()
          && this.type.equals(that.type())
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.image == null ? that.image() == null : this.image.equals(that.image()))
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, in the same order. A null field contributes 0, so a null
    // priority and a priority of 0 hash alike while still being unequal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (priority == null) ? 0 : priority.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeScore == null) ? 0 : cumulativeScore.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  /**
   * Boxed fields let build() tell an unset serverId from 0.
   */
  public static class Builder extends AchievementDatabaseModel.Builder {
    private Long serverId;
    private String type;
    private String category;
    private String image;
    private String description;
    private Integer priority;
    private Integer cumulativeScore;
    private String updatedAt;

    public Builder() {
    }

    @Override
    public AchievementDatabaseModel.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder category(String category) {
      this.category = category;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder image(String image) {
      this.image = image;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder priority(Integer priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder cumulativeScore(Integer cumulativeScore) {
      this.cumulativeScore = cumulativeScore;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementDatabaseModel.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public AchievementDatabaseModel build() {
      // Only serverId and type are required, and the rest stay null when unset. If both are
      // missing, the message is "Missing required properties: serverId type".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AchievementDatabaseModelValue(this.serverId,
          this.type,
          this.category,
          this.image,
          this.description,
          this.priority,
          this.cumulativeScore,
          this.updatedAt);
    }
  }
}
