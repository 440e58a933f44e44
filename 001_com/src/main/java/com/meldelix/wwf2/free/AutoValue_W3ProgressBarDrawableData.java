package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.W3ProgressBarDrawableData;

/**
 * Immutable value class for {@link W3ProgressBarDrawableData}, written as AutoValue generates it.
 */
public final class AutoValue_W3ProgressBarDrawableData extends W3ProgressBarDrawableData {

  private final int fillColor;
  private final int backgroundColor;
  private final int numRects;

  /**
   * Nothing is validated, so any int is accepted, including zero or negative numRects.
   */
  public AutoValue_W3ProgressBarDrawableData(
      int fillColor,
      int backgroundColor,
      int numRects) {
    this.fillColor = fillColor;
    this.backgroundColor = backgroundColor;
    this.numRects = numRects;
  }

  @Override
  public int fillColor() {
    return fillColor;
  }

  @Override
  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public int numRects() {
    return numRects;
  }

  @Override
  public String toString() {
    return "W3ProgressBarDrawableData{"
        + "fillColor=" + fillColor + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "numRects=" + numRects
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3ProgressBarDrawableData) {
      W3ProgressBarDrawableData that = (W3ProgressBarDrawableData) o;
      return this.fillColor == that.fillColor()
          && this.backgroundColor == that.backgroundColor()
          && this.numRects == that.numRects();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order, so swapping fillColor and backgroundColor values
    // usually gives a different hash even though the same numbers are involved.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fillColor;
    h$ *= 1000003;
    h$ ^= backgroundColor;
    h$ *= 1000003;
    h$ ^= numRects;
    return h$;
  }

  /**
   * Boxed fields let build tell "never set" apart from a value of 0.
   */
  public static class Builder extends W3ProgressBarDrawableData.Builder {
    private Integer fillColor;
    private Integer backgroundColor;
    private Integer numRects;

    public Builder() {
    }

    @Override
    public W3ProgressBarDrawableData.Builder fillColor(int fillColor) {
      this.fillColor = fillColor;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData.Builder backgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData.Builder numRects(int numRects) {
      this.numRects = numRects;
      return this;
    }

    @Override
    public W3ProgressBarDrawableData build() {
      // Every property is required. A fresh builder given only numRects fails with "Missing
      // required properties: fillColor backgroundColor".
      String missing = "";
      if (this.fillColor == null) {
        missing += " fillColor";
      }
      if (this.backgroundColor == null) {
        missing += " backgroundColor";
      }
      if (this.numRects == null) {
        missing += " numRects";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_W3ProgressBarDrawableData(this.fillColor,
          this.backgroundColor,
          this.numRects);
    }
  }
}
