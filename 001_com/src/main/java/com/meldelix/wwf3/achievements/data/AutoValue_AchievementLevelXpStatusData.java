package com.meldelix.wwf3.achievements.data;


/**
 * Immutable value class for {@link AchievementLevelXpStatusData}, written as AutoValue generates it.
 */
final class AutoValue_AchievementLevelXpStatusData extends AchievementLevelXpStatusData {

  private final long level;
  private final long currentXp;
  private final long levelXpGoal;

  /**
   * No relation between currentXp, levelXpGoal and level is checked. Any long values, including
   * negative ones, are stored as given.
   */
  AutoValue_AchievementLevelXpStatusData(
      long level,
      long currentXp,
      long levelXpGoal) {
    this.level = level;
    this.currentXp = currentXp;
    this.levelXpGoal = levelXpGoal;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long currentXp() {
    return currentXp;
  }

  @Override
  public long levelXpGoal() {
    return levelXpGoal;
  }

  @Override
  public String toString() {
    return "AchievementLevelXpStatusData{"
        + "level=" + level + ", "
        + "currentXp=" + currentXp + ", "
        + "levelXpGoal=" + levelXpGoal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelXpStatusData) {
      AchievementLevelXpStatusData that = (AchievementLevelXpStatusData) o;
      // All three fields must match. The other object is read through its accessors, so any
      // AchievementLevelXpStatusData implementation compares.
      return this.level == that.level()
          && this.currentXp == that.currentXp()
          && this.levelXpGoal == that.levelXpGoal();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by XORing its halves, then mixed with the multiply-XOR step in
    // field order. For example, level 1, currentXp 0 and levelXpGoal 0 start with 1000003 ^ 1 =
    // 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((level >>> 32) ^ level);
    h$ *= 1000003;
    h$ ^= (int) ((currentXp >>> 32) ^ currentXp);
    h$ *= 1000003;
    h$ ^= (int) ((levelXpGoal >>> 32) ^ levelXpGoal);
    return h$;
  }

  static class Builder extends AchievementLevelXpStatusData.Builder {
    /**
     * Boxed so that an unset value can be told apart from 0. All three must be set or build()
     * throws, naming each missing property.
     */
    private Long level;
    private Long currentXp;
    private Long levelXpGoal;

    Builder() {
    }

    @Override
    public AchievementLevelXpStatusData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData.Builder currentXp(long currentXp) {
      this.currentXp = currentXp;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData.Builder levelXpGoal(long levelXpGoal) {
      this.levelXpGoal = levelXpGoal;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData build() {
      String missing = "";
      if (this.level == null) {
        missing += " level";
      }
      if (this.currentXp == null) {
        missing += " currentXp";
      }
      if (this.levelXpGoal == null) {
        missing += " levelXpGoal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementLevelXpStatusData(this.level,
          this.currentXp,
          this.levelXpGoal);
    }
  }
}
