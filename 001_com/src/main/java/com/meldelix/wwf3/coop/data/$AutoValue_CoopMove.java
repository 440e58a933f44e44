package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopMove}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopMove extends CoopMove {

  /**
   * The only field that may be null. The three ids are primitives, so they always hold a number,
   * zero included.
   */
  private final long id;
  private final long gameId;
  private final long userId;
  private final Integer points;

  $AutoValue_CoopMove(
      long id,
      long gameId,
      long userId,
      @Nullable Integer points) {
    this.id = id;
    this.gameId = gameId;
    this.userId = userId;
    this.points = points;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Nullable
  @Override
  public Integer points() {
    return points;
  }

  @Override
  public String toString() {
    return "CoopMove{"
        + "id=" + id + ", "
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMove) {
      CoopMove that = (CoopMove) o;
      // The other side is read through its accessors, so any CoopMove with the same four values
      // counts as equal, whatever its concrete class.
      return this.id == that.id()
          && this.gameId == that.gameId()
          && this.userId == that.userId()
          && (this.points == null ? that.points() == null : this.points.equals(that.points()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by xoring its high and low halves, as Long.hashCode does. For an
    // id of 0x100000005 that gives 1 ^ 5 = 4.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (points == null) ? 0 : points.hashCode();
    return h$;
  }

  static class Builder extends CoopMove.Builder {
    /**
     * Boxed so that null can mean "never set". build() uses that to reject a move without id,
     * gameId or userId.
     */
    private Long id;
    private Long gameId;
    private Long userId;
    private Integer points;

    Builder() {
    }

    @Override
    public CoopMove.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopMove.Builder points(Integer points) {
      this.points = points;
      return this;
    }

    @Override
    public CoopMove.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public CoopMove.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public CoopMove build() {
      // Collects every unset name before throwing, so setting only gameId fails with "Missing
      // required properties: id userId".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopMove(this.id,
          this.gameId,
          this.userId,
          this.points);
    }
  }
}
