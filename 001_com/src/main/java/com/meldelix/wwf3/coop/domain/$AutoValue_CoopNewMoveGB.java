package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopNewMoveGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopNewMoveGB extends CoopNewMoveGB {

  /**
   * Long fields hash by folding their high and low 32 bits together, as Long.hashCode does.
   */
  private final long userId;
  private final long teamId;
  private final int points;

  $AutoValue_CoopNewMoveGB(
      long userId,
      long teamId,
      int points) {
    this.userId = userId;
    this.teamId = teamId;
    this.points = points;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    return "CoopNewMoveGB{"
        + "userId=" + userId + ", "
        + "teamId=" + teamId + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality reads the other object through its accessors, so any CoopNewMoveGB with the same
    // three values is equal, whatever its concrete class.
    if (o instanceof CoopNewMoveGB) {
      CoopNewMoveGB that = (CoopNewMoveGB) o;
      return this.userId == that.userId()
          && this.teamId == that.teamId()
          && this.points == that.points();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with the multiplier 1000003, so field order matters: swapping the
    // userId and teamId values gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (int) ((teamId >>> 32) ^ teamId);
    h$ *= 1000003;
    h$ ^= points;
    return h$;
  }

  static class Builder extends CoopNewMoveGB.Builder {
    /**
     * These are boxed so that build() can tell an unset property (null) from one set to 0.
     */
    private Long userId;
    private Long teamId;
    private Integer points;

    Builder() {
    }

    @Override
    public CoopNewMoveGB.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public CoopNewMoveGB.Builder teamId(long teamId) {
      this.teamId = teamId;
      return this;
    }

    @Override
    public CoopNewMoveGB.Builder points(int points) {
      this.points = points;
      return this;
    }

    @Override
    public CoopNewMoveGB build() {
      // Every unset property is collected before the throw, so one message lists them all, e.g.
      // "Missing required properties: teamId points".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.teamId == null) {
        missing += " teamId";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopNewMoveGB(this.userId,
          this.teamId,
          this.points);
    }
  }
}
