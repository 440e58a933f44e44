package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltipData;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltip;

/**
 * Immutable value class for {@link W3FTUEHelpTooltipData}, written as AutoValue generates it.
 */
public final class AutoValue_W3FTUEHelpTooltipData extends W3FTUEHelpTooltipData {

  private final int title;
  private final int topMargin;
  private final W3FTUEHelpTooltip.Arrow arrowDirection;

  /**
   * arrowDirection is the only reference and the only value checked; title and topMargin take any
   * int.
   */
  public AutoValue_W3FTUEHelpTooltipData(
      int title,
      int topMargin,
      W3FTUEHelpTooltip.Arrow arrowDirection) {
    this.title = title;
    this.topMargin = topMargin;
    if (arrowDirection == null) {
      throw new NullPointerException("Null arrowDirection");
    }
    this.arrowDirection = arrowDirection;
  }

  @Override
  public int title() {
    return title;
  }

  @Override
  public int topMargin() {
    return topMargin;
  }

  @Override
  public W3FTUEHelpTooltip.Arrow arrowDirection() {
    return arrowDirection;
  }

  @Override
  public String toString() {
    return "W3FTUEHelpTooltipData{"
        + "title=" + title + ", "
        + "topMargin=" + topMargin + ", "
        + "arrowDirection=" + arrowDirection
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3FTUEHelpTooltipData) {
      W3FTUEHelpTooltipData that = (W3FTUEHelpTooltipData) o;
      // this.arrowDirection is never null, so calling its equals cannot fail; the other object's
      // accessor may still return null, which compares unequal.
      return this.title == that.title()
          && this.topMargin == that.topMargin()
          && this.arrowDirection.equals(that.arrowDirection());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title;
    h$ *= 1000003;
    h$ ^= topMargin;
    h$ *= 1000003;
    h$ ^= arrowDirection.hashCode();
    return h$;
  }

  /**
   * Boxed fields let build tell an unset title or topMargin apart from one explicitly set to 0.
   */
  public static class Builder extends W3FTUEHelpTooltipData.Builder {
    private Integer title;
    private Integer topMargin;
    private W3FTUEHelpTooltip.Arrow arrowDirection;

    public Builder() {
    }

    @Override
    public W3FTUEHelpTooltipData.Builder title(int title) {
      this.title = title;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData.Builder topMargin(int topMargin) {
      this.topMargin = topMargin;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData.Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrowDirection) {
      if (arrowDirection == null) {
        throw new NullPointerException("Null arrowDirection");
      }
      this.arrowDirection = arrowDirection;
      return this;
    }

    @Override
    public W3FTUEHelpTooltipData build() {
      // Reports all unset properties together. A fresh builder given only title fails with
      // "Missing required properties: topMargin arrowDirection".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.topMargin == null) {
        missing += " topMargin";
      }
      if (this.arrowDirection == null) {
        missing += " arrowDirection";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_W3FTUEHelpTooltipData(this.title,
          this.topMargin,
          this.arrowDirection);
    }
  }
}
