package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.tooltip.ui.TooltipData;

/**
 * Immutable value class for {@link TooltipData}, written as AutoValue generates it.
 */
public final class AutoValue_TooltipData extends TooltipData {

  private final String messageText;
  private final String titleText;

  /**
   * Both texts may be null and are stored unchecked; there is no builder.
   */
  public AutoValue_TooltipData(
      @Nullable String messageText,
      @Nullable String titleText) {
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Nullable
  @Override
  public String messageText() {
    return messageText;
  }

  @Nullable
  @Override
  public String titleText() {
    return titleText;
  }

  @Override
  public String toString() {
    return "TooltipData{"
        + "messageText=" + messageText + ", "
        + "titleText=" + titleText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TooltipData) {
      TooltipData that = (TooltipData) o;
      // Each text is compared null-safely, so two tooltips with both texts null are equal.
      return (this.messageText == null ? that.messageText() == null : this.messageText.equals(that.messageText()))
          && (this.titleText == null ? that.titleText() == null : this.titleText.equals(that.titleText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null text contributes 0, so equal tooltips always hash the same.
    h$ ^= (messageText == null) ? 0 : messageText.hashCode();
    h$ *= 1000003;
    h$ ^= (titleText == null) ? 0 : titleText.hashCode();
    return h$;
  }
}
