package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import java.util.HashMap;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopRankedStatsGB.CoopRankedTeamStats}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats extends CoopRankedStatsGB.CoopRankedTeamStats {

  private final long id;
  /**
   * The map is stored as passed and members() returns that same instance. Changing it after
   * construction changes this object's equals and hashCode.
   */
  private final HashMap<Long, CoopTeamStats.CoopStats> members;

  $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(
      long id,
      HashMap<Long, CoopTeamStats.CoopStats> members) {
    this.id = id;
    // A null map throws here. An empty map is accepted.
    if (members == null) {
      throw new NullPointerException("Null members");
    }
    this.members = members;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public HashMap<Long, CoopTeamStats.CoopStats> members() {
    return members;
  }

  @Override
  public String toString() {
    return "CoopRankedTeamStats{"
        + "id=" + id + ", "
        + "members=" + members
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopRankedStatsGB.CoopRankedTeamStats) {
      CoopRankedStatsGB.CoopRankedTeamStats that = (CoopRankedStatsGB.CoopRankedTeamStats) o;
      return this.id == that.id()
          && this.members.equals(that.members());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The id is folded from 64 to 32 bits by XORing its two halves, as Long.hashCode does.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= members.hashCode();
    return h$;
  }
}
