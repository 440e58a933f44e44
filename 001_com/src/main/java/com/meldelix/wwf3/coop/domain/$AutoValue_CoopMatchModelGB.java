package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopGoal;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopMatchModelGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopMatchModelGB extends CoopMatchModelGB {

  private final long matchId;
  private final int teamSize;
  private final CoopGoal goal;

  $AutoValue_CoopMatchModelGB(
      long matchId,
      int teamSize,
      CoopGoal goal) {
    // matchId and teamSize are stored without range checks. goal is the only property that can be
    // null, and a null goal is rejected.
    this.matchId = matchId;
    this.teamSize = teamSize;
    if (goal == null) {
      throw new NullPointerException("Null goal");
    }
    this.goal = goal;
  }

  @Override
  public long matchId() {
    return matchId;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public CoopGoal goal() {
    return goal;
  }

  @Override
  public String toString() {
    return "CoopMatchModelGB{"
        + "matchId=" + matchId + ", "
        + "teamSize=" + teamSize + ", "
        + "goal=" + goal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchModelGB) {
      CoopMatchModelGB that = (CoopMatchModelGB) o;
      return this.matchId == that.matchId()
          && this.teamSize == that.teamSize()
          && this.goal.equals(that.goal());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XORs the high and low 32 bits of matchId, so a matchId of 5 contributes 5.
    h$ ^= (int) ((matchId >>> 32) ^ matchId);
    h$ *= 1000003;
    h$ ^= teamSize;
    h$ *= 1000003;
    h$ ^= goal.hashCode();
    return h$;
  }

  static class Builder extends CoopMatchModelGB.Builder {
    /**
     * The boxed fields mark unset properties as null, so build() fails when teamSize was never set
     * instead of using 0.
     */
    private Long matchId;
    private Integer teamSize;
    private CoopGoal goal;

    Builder() {
    }

    @Override
    public CoopMatchModelGB.Builder teamSize(int teamSize) {
      this.teamSize = teamSize;
      return this;
    }

    @Override
    public CoopMatchModelGB.Builder goal(CoopGoal goal) {
      if (goal == null) {
        throw new NullPointerException("Null goal");
      }
      this.goal = goal;
      return this;
    }

    @Override
    public CoopMatchModelGB.Builder matchId(long matchId) {
      this.matchId = matchId;
      return this;
    }

    @Override
    public CoopMatchModelGB build() {
      // All three properties are required, and every missing name is listed, e.g. "Missing
      // required properties: matchId goal".
      String missing = "";
      if (this.matchId == null) {
        missing += " matchId";
      }
      if (this.teamSize == null) {
        missing += " teamSize";
      }
      if (this.goal == null) {
        missing += " goal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopMatchModelGB(this.matchId,
          this.teamSize,
          this.goal);
    }
  }
}
