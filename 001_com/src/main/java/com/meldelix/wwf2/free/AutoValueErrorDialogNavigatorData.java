package com.meldelix.wwf2.free;

import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator.Data;

/**
 * Immutable value class for {@link WatchToEarnErrorDialogNavigator.Data}, written as AutoValue generates it.
 */
public final class AutoValueErrorDialogNavigatorData extends WatchToEarnErrorDialogNavigator.Data {

  /**
   * The resource ids are boxed Integers but are still required. Null is rejected in the
   * constructor and in both builder setters.
   */
  private final Integer titleResId;
  private final Integer subtitleResId;

  public AutoValueErrorDialogNavigatorData(
      Integer titleResId,
      Integer subtitleResId) {
    if (titleResId == null) {
      throw new NullPointerException("Null titleResId");
    }
    this.titleResId = titleResId;
    if (subtitleResId == null) {
      throw new NullPointerException("Null subtitleResId");
    }
    this.subtitleResId = subtitleResId;
  }

  @Override
  public Integer titleResId() {
    return titleResId;
  }

  @Override
  public Integer subtitleResId() {
    return subtitleResId;
  }

  @Override
  public String toString() {
    return "Data{"
        + "titleResId=" + titleResId + ", "
        + "subtitleResId=" + subtitleResId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchToEarnErrorDialogNavigator.Data) {
      WatchToEarnErrorDialogNavigator.Data that = (WatchToEarnErrorDialogNavigator.Data) o;
      // Uses Integer.equals rather than ==, because == on boxed values compares references. Those
      // references usually differ for values outside -128..127.
      return this.titleResId.equals(that.titleResId())
          && this.subtitleResId.equals(that.subtitleResId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= titleResId.hashCode();
    h$ *= 1000003;
    h$ ^= subtitleResId.hashCode();
    return h$;
  }

  public static class Builder extends WatchToEarnErrorDialogNavigator.Data.Builder {
    private Integer titleResId;
    private Integer subtitleResId;

    public Builder() {
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data.Builder setTitleResId(Integer titleResId) {
      // Rejects null here, so the failure is reported at the call site, not later in build().
      if (titleResId == null) {
        throw new NullPointerException("Null titleResId");
      }
      this.titleResId = titleResId;
      return this;
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data.Builder setSubtitleResId(Integer subtitleResId) {
      if (subtitleResId == null) {
        throw new NullPointerException("Null subtitleResId");
      }
      this.subtitleResId = subtitleResId;
      return this;
    }

    @Override
    public WatchToEarnErrorDialogNavigator.Data build() {
      // Reports both missing ids in one message, e.g. "Missing required properties: titleResId
      // subtitleResId".
      String missing = "";
      if (this.titleResId == null) {
        missing += " titleResId";
      }
      if (this.subtitleResId == null) {
        missing += " subtitleResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueErrorDialogNavigatorData(this.titleResId,
          this.subtitleResId);
    }
  }
}
