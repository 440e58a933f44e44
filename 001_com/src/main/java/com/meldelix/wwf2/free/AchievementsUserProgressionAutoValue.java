package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;

/**
 * Immutable value class for {@link AchievementsUserProgressionData}, written as AutoValue generates it.
 */
public final class AchievementsUserProgressionAutoValue extends AchievementsUserProgressionData {

  /**
   * userInitial and profileImageUrl are never null, though an empty string passes the checks. No
   * relation between level, currentXp and goalXp is enforced here.
   */
  private final long level;
  private final long currentXp;
  private final long goalXp;
  private final long userId;
  private final String userInitial;
  private final String profileImageUrl;
  private final boolean hasNextLevel;

  /**
   * Throws NullPointerException for a null userInitial, which is checked before profileImageUrl.
   */
  public AchievementsUserProgressionAutoValue(
      long level,
      long currentXp,
      long goalXp,
      long userId,
      String userInitial,
      String profileImageUrl,
      boolean hasNextLevel) {
    this.level = level;
    this.currentXp = currentXp;
    this.goalXp = goalXp;
    this.userId = userId;
    if (userInitial == null) {
      throw new NullPointerException("Null userInitial");
    }
    this.userInitial = userInitial;
    if (profileImageUrl == null) {
      throw new NullPointerException("Null profileImageUrl");
    }
    this.profileImageUrl = profileImageUrl;
    this.hasNextLevel = hasNextLevel;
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
  public long goalXp() {
    return goalXp;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String userInitial() {
    return userInitial;
  }

  @Override
  public String profileImageUrl() {
    return profileImageUrl;
  }

  @Override
  public boolean hasNextLevel() {
    return hasNextLevel;
  }

  @Override
  public String toString() {
    return "AchievementsUserProgressionData{"
        + "level=" + level + ", "
        + "currentXp=" + currentXp + ", "
        + "goalXp=" + goalXp + ", "
        + "userId=" + userId + ", "
        + "userInitial=" + userInitial + ", "
        + "profileImageUrl=" + profileImageUrl + ", "
        + "hasNextLevel=" + hasNextLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsUserProgressionData) {
      AchievementsUserProgressionData that = (AchievementsUserProgressionData) o;
      // Compares with any AchievementsUserProgressionData through its accessors. Strings compare
      // by content.
      return this.level == that.level()
          && this.currentXp == that.currentXp()
          && this.goalXp == that.goalXp()
          && this.userId == that.userId()
          && this.userInitial.equals(that.userInitial())
          && this.profileImageUrl.equals(that.profileImageUrl())
          && this.hasNextLevel == that.hasNextLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded by xoring its high and low halves, so level 1 and currentXp 1 each
    // contribute 1. The multiply between fields keeps their positions apart.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((level >>> 32) ^ level);
    h$ *= 1000003;
    h$ ^= (int) ((currentXp >>> 32) ^ currentXp);
    h$ *= 1000003;
    h$ ^= (int) ((goalXp >>> 32) ^ goalXp);
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= userInitial.hashCode();
    h$ *= 1000003;
    h$ ^= profileImageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= hasNextLevel ? 1231 : 1237;
    return h$;
  }

  /**
   * Boxed fields, including Boolean hasNextLevel, let build() report an unset flag rather than
   * silently defaulting it to false.
   */
  public static class Builder extends AchievementsUserProgressionData.Builder {
    private Long level;
    private Long currentXp;
    private Long goalXp;
    private Long userId;
    private String userInitial;
    private String profileImageUrl;
    private Boolean hasNextLevel;

    public Builder() {
    }

    @Override
    public AchievementsUserProgressionData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder currentXp(long currentXp) {
      this.currentXp = currentXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder goalXp(long goalXp) {
      this.goalXp = goalXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userInitial(String userInitial) {
      // Null is rejected at the setter, so build() reports these two fields only when they were
      // never set.
      if (userInitial == null) {
        throw new NullPointerException("Null userInitial");
      }
      this.userInitial = userInitial;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder profileImageUrl(String profileImageUrl) {
      if (profileImageUrl == null) {
        throw new NullPointerException("Null profileImageUrl");
      }
      this.profileImageUrl = profileImageUrl;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder hasNextLevel(boolean hasNextLevel) {
      this.hasNextLevel = hasNextLevel;
      return this;
    }

    @Override
    public AchievementsUserProgressionData build() {
      // All seven properties are required, and the message lists every missing one. With level and
      // goalXp unset, it reads "Missing required properties: level goalXp".
      String missing = "";
      if (this.level == null) {
        missing += " level";
      }
      if (this.currentXp == null) {
        missing += " currentXp";
      }
      if (this.goalXp == null) {
        missing += " goalXp";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.userInitial == null) {
        missing += " userInitial";
      }
      if (this.profileImageUrl == null) {
        missing += " profileImageUrl";
      }
      if (this.hasNextLevel == null) {
        missing += " hasNextLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AchievementsUserProgressionAutoValue(this.level,
          this.currentXp,
          this.goalXp,
          this.userId,
          this.userInitial,
          this.profileImageUrl,
          this.hasNextLevel);
    }
  }
}
