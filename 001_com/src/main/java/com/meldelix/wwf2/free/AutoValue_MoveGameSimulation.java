package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.game.domain.MoveGameSimulation;

/**
 * Immutable value class for {@link MoveGameSimulation}, written as AutoValue generates it.
 */
public final class AutoValue_MoveGameSimulation extends MoveGameSimulation {

  /**
   * wordPlayed is optional and may be null, while playerId and points are primitives.
   */
  private final long playerId;
  private final int points;
  private final String wordPlayed;

  public AutoValue_MoveGameSimulation(
      long playerId,
      int points,
      @Nullable String wordPlayed) {
    this.playerId = playerId;
    this.points = points;
    this.wordPlayed = wordPlayed;
  }

  @Override
  public long playerId() {
    return playerId;
  }

  @Override
  public int points() {
    return points;
  }

  @Nullable
  @Override
  public String wordPlayed() {
    return wordPlayed;
  }

  @Override
  public String toString() {
    return "MoveGameSimulation{"
        + "playerId=" + playerId + ", "
        + "points=" + points + ", "
        + "wordPlayed=" + wordPlayed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoveGameSimulation) {
      MoveGameSimulation that = (MoveGameSimulation) o;
      return this.playerId == that.playerId()
          && this.points == that.points()
          && (this.wordPlayed == null ? that.wordPlayed() == null : this.wordPlayed.equals(that.wordPlayed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // This folds the long into an int the way Long.hashCode does. For playerId = (1L << 32) | 5,
    // the high half 1 XOR the low half 5 gives 4.
    h$ ^= (int) ((playerId >>> 32) ^ playerId);
    h$ *= 1000003;
    h$ ^= points;
    h$ *= 1000003;
    h$ ^= (wordPlayed == null) ? 0 : wordPlayed.hashCode();
    return h$;
  }

  public static class Builder extends MoveGameSimulation.Builder {
    /**
     * These are boxed so an unset value is null and distinct from an explicit 0, which build
     * accepts.
     */
    private Long playerId;
    private Integer points;
    private String wordPlayed;

    public Builder() {
    }

    @Override
    public MoveGameSimulation.Builder playerId(long playerId) {
      this.playerId = playerId;
      return this;
    }

    @Override
    public MoveGameSimulation.Builder points(int points) {
      this.points = points;
      return this;
    }

    @Override
    public MoveGameSimulation.Builder wordPlayed(String wordPlayed) {
      this.wordPlayed = wordPlayed;
      return this;
    }

    @Override
    public MoveGameSimulation build() {
      String missing = "";
      // Only playerId and points are required. A missing wordPlayed is built as null.
      if (this.playerId == null) {
        missing += " playerId";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MoveGameSimulation(this.playerId,
          this.points,
          this.wordPlayed);
    }
  }
}
