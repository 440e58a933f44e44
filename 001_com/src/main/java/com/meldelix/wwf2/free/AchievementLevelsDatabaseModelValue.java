package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;

/**
 * Immutable value class for {@link AchievementLevelsDatabaseModel}, written as AutoValue generates it.
 */
public final class AchievementLevelsDatabaseModelValue extends AchievementLevelsDatabaseModel {

  /**
   * serverId and levelXPGoal are always set. grant and completedDate may be null and are kept as
   * strings, with no parsing here.
   */
  private final long serverId;
  private final long levelXPGoal;
  private final String grant;
  private final String completedDate;

  /**
   * No argument is checked: the two longs cannot be null, and the two strings are optional.
   */
  public AchievementLevelsDatabaseModelValue(
      long serverId,
      long levelXPGoal,
      @Nullable String grant,
      @Nullable String completedDate) {
    this.serverId = serverId;
    this.levelXPGoal = levelXPGoal;
    this.grant = grant;
    this.completedDate = completedDate;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long levelXPGoal() {
    return levelXPGoal;
  }

  @Nullable
  @Override
  public String grant() {
    return grant;
  }

  @Nullable
  @Override
  public String completedDate() {
    return completedDate;
  }

  @Override
  public String toString() {
    return "AchievementLevelsDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "levelXPGoal=" + levelXPGoal + ", "
        + "grant=" + grant + ", "
        + "completedDate=" + completedDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelsDatabaseModel) {
      AchievementLevelsDatabaseModel that = (AchievementLevelsDatabaseModel) o;
      return this.serverId == that.serverId()
          && this.levelXPGoal == that.levelXPGoal()
          && (this.grant == null ? that.grant() == null : this.grant.equals(that.grant()))
          && (this.completedDate == null ? that.completedDate() == null : this.completedDate.equals(that.completedDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded into an int by xoring its high and low halves before being mixed in, so
    // equal values always hash alike.
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= (int) ((levelXPGoal >>> 32) ^ levelXPGoal);
    h$ *= 1000003;
    h$ ^= (grant == null) ? 0 : grant.hashCode();
    h$ *= 1000003;
    h$ ^= (completedDate == null) ? 0 : completedDate.hashCode();
    return h$;
  }

  public static class Builder extends AchievementLevelsDatabaseModel.Builder {
    /**
     * Boxed so build() can detect an unset serverId or levelXPGoal. grant and completedDate have
     * no such check and default to null.
     */
    private Long serverId;
    private Long levelXPGoal;
    private String grant;
    private String completedDate;

    public Builder() {
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder levelXPGoal(long levelXPGoal) {
      this.levelXPGoal = levelXPGoal;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder grant(String grant) {
      this.grant = grant;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder completedDate(String completedDate) {
      this.completedDate = completedDate;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel build() {
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.levelXPGoal == null) {
        missing += " levelXPGoal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AchievementLevelsDatabaseModelValue(this.serverId,
          this.levelXPGoal,
          this.grant,
          this.completedDate);
    }
  }
}
