package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopRankedStatsGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopRankedStatsGB extends CoopRankedStatsGB {

  private final CoopRankedTeamStats rankedTeamStats;

  $AutoValue_CoopRankedStatsGB(
      CoopRankedTeamStats rankedTeamStats) {
    // The null check makes rankedTeamStats non-null for the object's whole life, so equals and
    // hashCode call it with no checks of their own.
    if (rankedTeamStats == null) {
      throw new NullPointerException("Null rankedTeamStats");
    }
    this.rankedTeamStats = rankedTeamStats;
  }

  @Override
  public CoopRankedTeamStats rankedTeamStats() {
    return rankedTeamStats;
  }

  @Override
  public String toString() {
    return "CoopRankedStatsGB{"
        + "rankedTeamStats=" + rankedTeamStats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopRankedStatsGB) {
      CoopRankedStatsGB that = (CoopRankedStatsGB) o;
      // Equality is by value, through CoopRankedTeamStats.equals.
      return this.rankedTeamStats.equals(that.rankedTeamStats());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rankedTeamStats.hashCode();
    return h$;
  }
}
