package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;

/**
 * Immutable value class for {@link AchievementTierDatabaseModel}, written as AutoValue generates it.
 */
public final class AchievementTierDatabaseModelValue extends AchievementTierDatabaseModel {

  /**
   * Only serverId, achievementId, targetScore and index are required; the other seven fields may
   * be null. hidden is a Boolean, so null, false and true are three distinct states for equals.
   */
  private final long serverId;
  private final long achievementId;
  private final Integer currentScore;
  private final int targetScore;
  private final int index;
  private final String completedAt;
  private final Boolean hidden;
  private final String rewards;
  private final String title;
  private final Integer xpGranted;
  private final Integer cumulativeTargetScore;

  /**
   * No argument is checked for null; the nullable fields are stored exactly as given.
   */
  public AchievementTierDatabaseModelValue(
      long serverId,
      long achievementId,
      @Nullable Integer currentScore,
      int targetScore,
      int index,
      @Nullable String completedAt,
      @Nullable Boolean hidden,
      @Nullable String rewards,
      @Nullable String title,
      @Nullable Integer xpGranted,
      @Nullable Integer cumulativeTargetScore) {
    this.serverId = serverId;
    this.achievementId = achievementId;
    this.currentScore = currentScore;
    this.targetScore = targetScore;
    this.index = index;
    this.completedAt = completedAt;
    this.hidden = hidden;
    this.rewards = rewards;
    this.title = title;
    this.xpGranted = xpGranted;
    this.cumulativeTargetScore = cumulativeTargetScore;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long achievementId() {
    return achievementId;
  }

  @Nullable
  @Override
  public Integer currentScore() {
    return currentScore;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int index() {
    return index;
  }

  @Nullable
  @Override
  public String completedAt() {
    return completedAt;
  }

  @Nullable
  @Override
  public Boolean hidden() {
    return hidden;
  }

  @Nullable
  @Override
  public String rewards() {
    return rewards;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Integer xpGranted() {
    return xpGranted;
  }

  @Nullable
  @Override
  public Integer cumulativeTargetScore() {
    return cumulativeTargetScore;
  }

  @Override
  public String toString() {
    return "AchievementTierDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "achievementId=" + achievementId + ", "
        + "currentScore=" + currentScore + ", "
        + "targetScore=" + targetScore + ", "
        + "index=" + index + ", "
        + "completedAt=" + completedAt + ", "
        + "hidden=" + hidden + ", "
        + "rewards=" + rewards + ", "
        + "title=" + title + ", "
        + "xpGranted=" + xpGranted + ", "
        + "cumulativeTargetScore=" + cumulativeTargetScore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementTierDatabaseModel) {
      AchievementTierDatabaseModel that = (AchievementTierDatabaseModel) o;
      // Compares with any AchievementTierDatabaseModel through its accessors. A nullable field
      // matches only when both sides are null or both are equal.
      return this.serverId == that.serverId()
          && this.achievementId == that.achievementId()
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && this.targetScore == that.targetScore()
          && this.index == that.index()
          && (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()))
          && (this.rewards == null ? that.rewards() == null : this.rewards.equals(that.rewards()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()))
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals. A null field adds 0, so null and a value whose
    // hash is 0, such as a currentScore of 0, hash alike while remaining unequal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= (int) ((achievementId >>> 32) ^ achievementId);
    h$ *= 1000003;
    h$ ^= (currentScore == null) ? 0 : currentScore.hashCode();
    h$ *= 1000003;
    h$ ^= targetScore;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= (completedAt == null) ? 0 : completedAt.hashCode();
    h$ *= 1000003;
    // Boolean hashes as 1231 for true and 1237 for false, and null gives 0, keeping all three
    // states apart.
    h$ ^= (hidden == null) ? 0 : hidden.hashCode();
    h$ *= 1000003;
    h$ ^= (rewards == null) ? 0 : rewards.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (xpGranted == null) ? 0 : xpGranted.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeTargetScore == null) ? 0 : cumulativeTargetScore.hashCode();
    return h$;
  }

  /**
   * Boxed fields mark what has been set. Setters accept null for the optional fields and overwrite
   * any earlier value, and none of them throws.
   */
  public static class Builder extends AchievementTierDatabaseModel.Builder {
    private Long serverId;
    private Long achievementId;
    private Integer currentScore;
    private Integer targetScore;
    private Integer index;
    private String completedAt;
    private Boolean hidden;
    private String rewards;
    private String title;
    private Integer xpGranted;
    private Integer cumulativeTargetScore;

    public Builder() {
    }

    @Override
    public AchievementTierDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder achievementId(long achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder currentScore(Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder completedAt(String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder hidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder rewards(String rewards) {
      this.rewards = rewards;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder xpGranted(Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder cumulativeTargetScore(Integer cumulativeTargetScore) {
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel build() {
      // Lists every missing required name in one message. With targetScore and index unset, it
      // reads "Missing required properties: targetScore index". Optional fields are passed on as
      // null.
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.achievementId == null) {
        missing += " achievementId";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (this.index == null) {
        missing += " index";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // targetScore and index are unboxed here, and the checks above keep that from throwing.
      return new AchievementTierDatabaseModelValue(this.serverId,
          this.achievementId,
          this.currentScore,
          this.targetScore,
          this.index,
          this.completedAt,
          this.hidden,
          this.rewards,
          this.title,
          this.xpGranted,
          this.cumulativeTargetScore);
    }
  }
}
