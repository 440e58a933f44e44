package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopMove;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopBoardGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopBoardGB extends CoopBoardGB {

  private final long gameId;
  private final int gameMode;
  private final int seed;
  private final String gameLang;
  private final List<CoopMove> moves;

  $AutoValue_CoopBoardGB(
      long gameId,
      int gameMode,
      int seed,
      String gameLang,
      List<CoopMove> moves) {
    // gameMode and seed are plain ints with no range check. Only gameLang and moves are
    // null-checked.
    this.gameId = gameId;
    this.gameMode = gameMode;
    this.seed = seed;
    if (gameLang == null) {
      throw new NullPointerException("Null gameLang");
    }
    this.gameLang = gameLang;
    if (moves == null) {
      throw new NullPointerException("Null moves");
    }
    this.moves = moves;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int gameMode() {
    return gameMode;
  }

  @Override
  public int seed() {
    return seed;
  }

  @Override
  public String gameLang() {
    return gameLang;
  }

  @Override
  public List<CoopMove> moves() {
    return moves;
  }

  @Override
  public String toString() {
    return "CoopBoardGB{"
        + "gameId=" + gameId + ", "
        + "gameMode=" + gameMode + ", "
        + "seed=" + seed + ", "
        + "gameLang=" + gameLang + ", "
        + "moves=" + moves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopBoardGB) {
      CoopBoardGB that = (CoopBoardGB) o;
      // The primitive comparisons come first and moves is compared last. List equality is
      // order-sensitive, so the same moves in a different order make two boards unequal.
      return this.gameId == that.gameId()
          && this.gameMode == that.gameMode()
          && this.seed == that.seed()
          && this.gameLang.equals(that.gameLang())
          && this.moves.equals(that.moves());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // gameId is folded by XORing its two 32-bit halves. A gameId of -1 and a gameId of 0 both fold
    // to 0.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= gameMode;
    h$ *= 1000003;
    h$ ^= seed;
    h$ *= 1000003;
    h$ ^= gameLang.hashCode();
    h$ *= 1000003;
    // moves is hashed through the stored list, which this class does not copy. If that list
    // changes, the board's hash and equality change with it.
    h$ ^= moves.hashCode();
    return h$;
  }

  static class Builder extends CoopBoardGB.Builder {
    /**
     * Boxed so that unset properties stay null. A gameMode or seed that was never set fails
     * build(), even though 0 would be a valid int.
     */
    private Long gameId;
    private Integer gameMode;
    private Integer seed;
    private String gameLang;
    private List<CoopMove> moves;

    Builder() {
    }

    @Override
    public CoopBoardGB.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public CoopBoardGB.Builder gameMode(int gameMode) {
      this.gameMode = gameMode;
      return this;
    }

    @Override
    public CoopBoardGB.Builder seed(int seed) {
      this.seed = seed;
      return this;
    }

    @Override
    public CoopBoardGB.Builder gameLang(String gameLang) {
      if (gameLang == null) {
        throw new NullPointerException("Null gameLang");
      }
      this.gameLang = gameLang;
      return this;
    }

    @Override
    public CoopBoardGB.Builder moves(List<CoopMove> moves) {
      if (moves == null) {
        throw new NullPointerException("Null moves");
      }
      this.moves = moves;
      return this;
    }

    @Override
    public CoopBoardGB build() {
      // All five properties are required. A builder given only gameId fails with "Missing required
      // properties: gameMode seed gameLang moves".
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.gameMode == null) {
        missing += " gameMode";
      }
      if (this.seed == null) {
        missing += " seed";
      }
      if (this.gameLang == null) {
        missing += " gameLang";
      }
      if (this.moves == null) {
        missing += " moves";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopBoardGB(this.gameId,
          this.gameMode,
          this.seed,
          this.gameLang,
          this.moves);
    }
  }
}
