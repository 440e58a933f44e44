/*
 * Immutable rule with four properties under snake_case Gson keys: an optional Boolean first, an
 * int moveCount, a boolean doNotCountSwaps and an optional Integer gameOverDelay. Equality
 * compares all four, with nullable ones matched null-to-null, and the hash folds them in
 * declaration order. The Builder accepts setters in any order, but build() throws
 * IllegalStateException unless both moveCount and doNotCountSwaps were set. first and
 * gameOverDelay may stay null.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_MoveCountGameOverRule extends MoveCountGameOverRule {

  private final Boolean first;
  private final int moveCount;
  private final boolean doNotCountSwaps;
  private final Integer gameOverDelay;

  public $AutoValue_MoveCountGameOverRule(
      @Nullable Boolean first,
      int moveCount,
      boolean doNotCountSwaps,
      @Nullable Integer gameOverDelay) {
    this.first = first;
    this.moveCount = moveCount;
    this.doNotCountSwaps = doNotCountSwaps;
    this.gameOverDelay = gameOverDelay;
  }

  @SerializedName("first") @Nullable
  @Override
  public Boolean first() {
    return first;
  }

  @SerializedName("move_count")
  @Override
  public int moveCount() {
    return moveCount;
  }

  @SerializedName("do_not_count_swaps")
  @Override
  public boolean doNotCountSwaps() {
    return doNotCountSwaps;
  }

  @SerializedName("game_over_delay") @Nullable
  @Override
  public Integer gameOverDelay() {
    return gameOverDelay;
  }

  @Override
  public String toString() {
    return "MoveCountGameOverRule{"
        + "first=" + first + ", "
        + "moveCount=" + moveCount + ", "
        + "doNotCountSwaps=" + doNotCountSwaps + ", "
        + "gameOverDelay=" + gameOverDelay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoveCountGameOverRule) {
      MoveCountGameOverRule that = (MoveCountGameOverRule) o;
      // gameOverDelay is compared with equals, not ==, so two distinct Integer objects holding the
      // same delay still count as equal.
      return (this.first == null ? that.first() == null : this.first.equals(that.first()))
           && (this.moveCount == that.moveCount())
           && (this.doNotCountSwaps == that.doNotCountSwaps())
           && (this.gameOverDelay == null ? that.gameOverDelay() == null : this.gameOverDelay.equals(that.gameOverDelay()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    h *= 1000003;
    h ^= this.moveCount;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the boolean
    // contributes as a boxed Boolean would.
    h ^= this.doNotCountSwaps ? 1231 : 1237;
    h *= 1000003;
    h ^= (gameOverDelay == null) ? 0 : this.gameOverDelay.hashCode();
    return h;
  }

  public static class Builder extends MoveCountGameOverRule.Builder {
    private Boolean first;
    /**
     * The primitive properties are held boxed here so that null can mean "not set yet"; build()
     * relies on that to spot them.
     */
    private Integer moveCount;
    private Boolean doNotCountSwaps;
    private Integer gameOverDelay;
    @Override
    public MoveCountGameOverRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public MoveCountGameOverRule.Builder moveCount(int moveCount) {
      this.moveCount = moveCount;
      return this;
    }
    @Override
    public MoveCountGameOverRule.Builder doNotCountSwaps(boolean doNotCountSwaps) {
      this.doNotCountSwaps = doNotCountSwaps;
      return this;
    }
    @Override
    public MoveCountGameOverRule.Builder gameOverDelay(Integer gameOverDelay) {
      this.gameOverDelay = gameOverDelay;
      return this;
    }
    @Override
    public MoveCountGameOverRule build() {
      String missing = "";
      // Each unset required property adds its name; when neither is set the message is "Missing
      // required properties: moveCount doNotCountSwaps".
      if (this.moveCount == null) {
        missing += " moveCount";
      }
      if (this.doNotCountSwaps == null) {
        missing += " doNotCountSwaps";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // moveCount and doNotCountSwaps are unboxed only after the checks above have passed, so
      // neither can throw on a null here.
      return new AutoValue_MoveCountGameOverRule(
          this.first,
          this.moveCount,
          this.doNotCountSwaps,
          this.gameOverDelay);
    }
  }

}
