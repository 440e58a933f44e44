package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link SendMoveRequestBody}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_SendMoveRequestBody extends SendMoveRequestBody {

  private final int boardChecksum;
  private final int fromX;
  private final int fromY;
  private final int toX;
  private final int toY;
  private final long gameId;
  private final int moveIndex;
  private final String points;
  private final String text;
  private final String words;

  $AutoValue_SendMoveRequestBody(
      int boardChecksum,
      int fromX,
      int fromY,
      int toX,
      int toY,
      long gameId,
      int moveIndex,
      String points,
      String text,
      String words) {
    this.boardChecksum = boardChecksum;
    this.fromX = fromX;
    this.fromY = fromY;
    this.toX = toX;
    this.toY = toY;
    this.gameId = gameId;
    this.moveIndex = moveIndex;
    // Only the three String properties can be null, and all three are rejected. The seven numeric
    // properties are stored as given, with no range checks on coordinates or moveIndex.
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (words == null) {
      throw new NullPointerException("Null words");
    }
    this.words = words;
  }

  @Override
  public int boardChecksum() {
    return boardChecksum;
  }

  @Override
  public int fromX() {
    return fromX;
  }

  @Override
  public int fromY() {
    return fromY;
  }

  @Override
  public int toX() {
    return toX;
  }

  @Override
  public int toY() {
    return toY;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int moveIndex() {
    return moveIndex;
  }

  @Override
  public String points() {
    return points;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String words() {
    return words;
  }

  @Override
  public String toString() {
    return "SendMoveRequestBody{"
        + "boardChecksum=" + boardChecksum + ", "
        + "fromX=" + fromX + ", "
        + "fromY=" + fromY + ", "
        + "toX=" + toX + ", "
        + "toY=" + toY + ", "
        + "gameId=" + gameId + ", "
        + "moveIndex=" + moveIndex + ", "
        + "points=" + points + ", "
        + "text=" + text + ", "
        + "words=" + words
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendMoveRequestBody) {
      SendMoveRequestBody that = (SendMoveRequestBody) o;
      // The primitives are compared with == first, so a differing number settles the result before
      // any String comparison runs.
      return this.boardChecksum == that.boardChecksum()
          && this.fromX == that.fromX()
          && this.fromY == that.fromY()
          && this.toX == that.toX()
          && this.toY == that.toY()
          && this.gameId == that.gameId()
          && this.moveIndex == that.moveIndex()
          && this.points.equals(that.points())
          && this.text.equals(that.text())
          && this.words.equals(that.words());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every property feeds the hash in declaration order. Each step multiplies by 1000003 and XORs
    // in the next value, and int overflow wraps silently. Reordering the steps changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= boardChecksum;
    h$ *= 1000003;
    h$ ^= fromX;
    h$ *= 1000003;
    h$ ^= fromY;
    h$ *= 1000003;
    h$ ^= toX;
    h$ *= 1000003;
    h$ ^= toY;
    h$ *= 1000003;
    // gameId is folded into an int by XORing its high and low 32 bits.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= moveIndex;
    h$ *= 1000003;
    h$ ^= points.hashCode();
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= words.hashCode();
    return h$;
  }

  /**
   * Returns a builder prefilled from this object, so a caller can change one property and build a
   * copy. That build() passes because all ten properties are already set.
   */
  @Override
  SendMoveRequestBody.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends SendMoveRequestBody.Builder {
    /**
     * The boxed types let build() tell an unset number from 0. Every property, numeric or String,
     * must be set before build().
     */
    private Integer boardChecksum;
    private Integer fromX;
    private Integer fromY;
    private Integer toX;
    private Integer toY;
    private Long gameId;
    private Integer moveIndex;
    private String points;
    private String text;
    private String words;

    Builder() {
    }

    private Builder(SendMoveRequestBody source) {
      this.boardChecksum = source.boardChecksum();
      this.fromX = source.fromX();
      this.fromY = source.fromY();
      this.toX = source.toX();
      this.toY = source.toY();
      this.gameId = source.gameId();
      this.moveIndex = source.moveIndex();
      this.points = source.points();
      this.text = source.text();
      this.words = source.words();
    }

    @Override
    public SendMoveRequestBody.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder moveIndex(int moveIndex) {
      this.moveIndex = moveIndex;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder words(String words) {
      if (words == null) {
        throw new NullPointerException("Null words");
      }
      this.words = words;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder points(String points) {
      if (points == null) {
        throw new NullPointerException("Null points");
      }
      this.points = points;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder fromX(int fromX) {
      this.fromX = fromX;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder fromY(int fromY) {
      this.fromY = fromY;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder toX(int toX) {
      this.toX = toX;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder toY(int toY) {
      this.toY = toY;
      return this;
    }

    @Override
    public SendMoveRequestBody.Builder boardChecksum(int boardChecksum) {
      this.boardChecksum = boardChecksum;
      return this;
    }

    @Override
    public SendMoveRequestBody build() {
      // Names every unset property in declaration order, e.g. "Missing required properties: fromY
      // gameId" if only those two were skipped.
      String missing = "";
      if (this.boardChecksum == null) {
        missing += " boardChecksum";
      }
      if (this.fromX == null) {
        missing += " fromX";
      }
      if (this.fromY == null) {
        missing += " fromY";
      }
      if (this.toX == null) {
        missing += " toX";
      }
      if (this.toY == null) {
        missing += " toY";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.moveIndex == null) {
        missing += " moveIndex";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.words == null) {
        missing += " words";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each boxed number is unboxed here. The checks above keep that from ever hitting null.
      return new AutoValue_SendMoveRequestBody(this.boardChecksum,
          this.fromX,
          this.fromY,
          this.toX,
          this.toY,
          this.gameId,
          this.moveIndex,
          this.points,
          this.text,
          this.words);
    }
  }
}
