package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.game.domain.GameSimulationResult;

/**
 * Immutable value class for {@link GameSimulationResult}, written as AutoValue generates it.
 */
public final class AutoValue_GameSimulationResult extends GameSimulationResult {

  private final int currentUserScore;
  private final int opponentScore;
  private final String lastWordPlayed;
  private final int lastWordPlayedScore;
  private final int numberOfPlayerMoves;

  /**
   * Only lastWordPlayed may be null. The other fields are int and have no null check.
   */
  public AutoValue_GameSimulationResult(
      int currentUserScore,
      int opponentScore,
      @Nullable String lastWordPlayed,
      int lastWordPlayedScore,
      int numberOfPlayerMoves) {
    this.currentUserScore = currentUserScore;
    this.opponentScore = opponentScore;
    this.lastWordPlayed = lastWordPlayed;
    this.lastWordPlayedScore = lastWordPlayedScore;
    this.numberOfPlayerMoves = numberOfPlayerMoves;
  }

  @Override
  public int currentUserScore() {
    return currentUserScore;
  }

  @Override
  public int opponentScore() {
    return opponentScore;
  }

  @Nullable
  @Override
  public String lastWordPlayed() {
    return lastWordPlayed;
  }

  @Override
  public int lastWordPlayedScore() {
    return lastWordPlayedScore;
  }

  @Override
  public int numberOfPlayerMoves() {
    return numberOfPlayerMoves;
  }

  @Override
  public String toString() {
    return "GameSimulationResult{"
        + "currentUserScore=" + currentUserScore + ", "
        + "opponentScore=" + opponentScore + ", "
        + "lastWordPlayed=" + lastWordPlayed + ", "
        + "lastWordPlayedScore=" + lastWordPlayedScore + ", "
        + "numberOfPlayerMoves=" + numberOfPlayerMoves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameSimulationResult) {
      GameSimulationResult that = (GameSimulationResult) o;
      // Compares through the accessors of the abstract type. lastWordPlayed is compared
      // null-safely.
      return this.currentUserScore == that.currentUserScore()
          && this.opponentScore == that.opponentScore()
          && (this.lastWordPlayed == null ? that.lastWordPlayed() == null : this.lastWordPlayed.equals(that.lastWordPlayed()))
          && this.lastWordPlayedScore == that.lastWordPlayedScore()
          && this.numberOfPlayerMoves == that.numberOfPlayerMoves();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= currentUserScore;
    h$ *= 1000003;
    h$ ^= opponentScore;
    h$ *= 1000003;
    // A null word contributes 0, so two results without a last word hash alike when their other
    // fields match.
    h$ ^= (lastWordPlayed == null) ? 0 : lastWordPlayed.hashCode();
    h$ *= 1000003;
    h$ ^= lastWordPlayedScore;
    h$ *= 1000003;
    h$ ^= numberOfPlayerMoves;
    return h$;
  }

  /**
   * Integer fields let build tell a never-set score apart from an explicit 0.
   */
  public static class Builder extends GameSimulationResult.Builder {
    private Integer currentUserScore;
    private Integer opponentScore;
    private String lastWordPlayed;
    private Integer lastWordPlayedScore;
    private Integer numberOfPlayerMoves;

    public Builder() {
    }

    @Override
    public GameSimulationResult.Builder currentUserScore(int currentUserScore) {
      this.currentUserScore = currentUserScore;
      return this;
    }

    @Override
    public GameSimulationResult.Builder opponentScore(int opponentScore) {
      this.opponentScore = opponentScore;
      return this;
    }

    /**
     * Null is accepted and equals the unset state, since build does not require this property.
     */
    @Override
    public GameSimulationResult.Builder lastWordPlayed(String lastWordPlayed) {
      this.lastWordPlayed = lastWordPlayed;
      return this;
    }

    @Override
    public GameSimulationResult.Builder lastWordPlayedScore(int lastWordPlayedScore) {
      this.lastWordPlayedScore = lastWordPlayedScore;
      return this;
    }

    @Override
    public GameSimulationResult.Builder numberOfPlayerMoves(int numberOfPlayerMoves) {
      this.numberOfPlayerMoves = numberOfPlayerMoves;
      return this;
    }

    @Override
    public GameSimulationResult build() {
      // lastWordPlayed is not checked, so only the four int properties can appear here. For
      // example, setting just the two scores yields "Missing required properties:
      // lastWordPlayedScore numberOfPlayerMoves".
      String missing = "";
      if (this.currentUserScore == null) {
        missing += " currentUserScore";
      }
      if (this.opponentScore == null) {
        missing += " opponentScore";
      }
      if (this.lastWordPlayedScore == null) {
        missing += " lastWordPlayedScore";
      }
      if (this.numberOfPlayerMoves == null) {
        missing += " numberOfPlayerMoves";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail here, because build has already thrown if any Integer is null.
      return new AutoValue_GameSimulationResult(this.currentUserScore,
          this.opponentScore,
          this.lastWordPlayed,
          this.lastWordPlayedScore,
          this.numberOfPlayerMoves);
    }
  }
}
