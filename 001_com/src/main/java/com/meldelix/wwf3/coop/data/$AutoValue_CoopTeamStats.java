package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeamStats}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeamStats extends CoopTeamStats {

  private final CoopTeamStats.CoopStats teamStats;
  private final List<CoopTeamStats.CoopStats> playerStats;

  $AutoValue_CoopTeamStats(
      CoopTeamStats.CoopStats teamStats,
      List<CoopTeamStats.CoopStats> playerStats) {
    // Both properties are required. Null is rejected here and again in the builder setters, so
    // equals and hashCode can dereference them without a check.
    if (teamStats == null) {
      throw new NullPointerException("Null teamStats");
    }
    this.teamStats = teamStats;
    if (playerStats == null) {
      throw new NullPointerException("Null playerStats");
    }
    this.playerStats = playerStats;
  }

  @Override
  public CoopTeamStats.CoopStats teamStats() {
    return teamStats;
  }

  @Override
  public List<CoopTeamStats.CoopStats> playerStats() {
    return playerStats;
  }

  @Override
  public String toString() {
    return "CoopTeamStats{"
        + "teamStats=" + teamStats + ", "
        + "playerStats=" + playerStats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamStats) {
      CoopTeamStats that = (CoopTeamStats) o;
      // List equality compares elements in order, so the same player stats in a different order
      // make two objects unequal.
      return this.teamStats.equals(that.teamStats())
          && this.playerStats.equals(that.playerStats());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= teamStats.hashCode();
    h$ *= 1000003;
    h$ ^= playerStats.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamStats.Builder {
    private CoopTeamStats.CoopStats teamStats;
    private List<CoopTeamStats.CoopStats> playerStats;

    Builder() {
    }

    @Override
    public CoopTeamStats.Builder teamStats(CoopStats teamStats) {
      if (teamStats == null) {
        throw new NullPointerException("Null teamStats");
      }
      this.teamStats = teamStats;
      return this;
    }

    @Override
    public CoopTeamStats.Builder playerStats(List<CoopStats> playerStats) {
      if (playerStats == null) {
        throw new NullPointerException("Null playerStats");
      }
      this.playerStats = playerStats;
      return this;
    }

    @Override
    public CoopTeamStats build() {
      // Reports every unset property at once, e.g. "Missing required properties: teamStats
      // playerStats" when neither setter was called.
      String missing = "";
      if (this.teamStats == null) {
        missing += " teamStats";
      }
      if (this.playerStats == null) {
        missing += " playerStats";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeamStats(this.teamStats,
          this.playerStats);
    }
  }
}
