/*
 * An immutable value with a tooltip's title string resource, top margin in dp and arrow direction,
 * for W3FTUEHelpTooltip.loadHelpView. builder() presets the empty-string resource, margin 0 and
 * DOWN, so build() succeeds even when a caller sets nothing.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.R;

@AutoValue
public abstract class W3FTUEHelpTooltipData {
  public static W3FTUEHelpTooltipData.Builder builder() {
    return new com.meldelix.wwf2.free.AutoValue_W3FTUEHelpTooltipData.Builder()
        .title(R.string.empty_string)
        .topMargin(0)
        .arrowDirection(DEFAULT_ARROW);
  }

  public static final W3FTUEHelpTooltip.Arrow DEFAULT_ARROW = W3FTUEHelpTooltip.Arrow.DOWN;

  public abstract int title();
  /**
   * This is in dp; applyParams converts it to pixels.
   */
  public abstract int topMargin();
  public abstract W3FTUEHelpTooltip.Arrow arrowDirection();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder title(int titleRes);
    public abstract Builder topMargin(int topMargin);
    public abstract Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrow);

    public abstract W3FTUEHelpTooltipData build();
  }
}
