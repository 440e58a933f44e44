package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;

/**
 * Immutable value class for {@link GrantableMysteryBoxNavigatorData}, written as AutoValue generates it.
 */
public final class GeneratedGrantableMysteryBoxNavigatorData extends GrantableMysteryBoxNavigatorData {

  private final boolean showDarkBackground;
  private final boolean isDailyDrip;
  private final boolean isDailyLoginBonus;
  private final boolean isBridged;
  private final MysteryBoxType mysteryBoxType;

  /**
   * mysteryBoxType is the only optional field and may be null. The four flags are primitives.
   */
  public GeneratedGrantableMysteryBoxNavigatorData(
      boolean showDarkBackground,
      boolean isDailyDrip,
      boolean isDailyLoginBonus,
      boolean isBridged,
      @Nullable MysteryBoxType mysteryBoxType) {
    this.showDarkBackground = showDarkBackground;
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.isBridged = isBridged;
    this.mysteryBoxType = mysteryBoxType;
  }

  @Override
  public boolean showDarkBackground() {
    return showDarkBackground;
  }

  @Override
  public boolean isDailyDrip() {
    return isDailyDrip;
  }

  @Override
  public boolean isDailyLoginBonus() {
    return isDailyLoginBonus;
  }

  @Override
  public boolean isBridged() {
    return isBridged;
  }

  @Nullable
  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String toString() {
    return "GrantableMysteryBoxNavigatorData{"
        + "showDarkBackground=" + showDarkBackground + ", "
        + "isDailyDrip=" + isDailyDrip + ", "
        + "isDailyLoginBonus=" + isDailyLoginBonus + ", "
        + "isBridged=" + isBridged + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This compares with any GrantableMysteryBoxNavigatorData through its accessors. A null
    // mysteryBoxType equals only another null one.
    if (o instanceof GrantableMysteryBoxNavigatorData) {
      GrantableMysteryBoxNavigatorData that = (GrantableMysteryBoxNavigatorData) o;
      return this.showDarkBackground == that.showDarkBackground()
          && this.isDailyDrip == that.isDailyDrip()
          && this.isDailyLoginBonus == that.isDailyLoginBonus()
          && this.isBridged == that.isBridged()
          && (this.mysteryBoxType == null ? that.mysteryBoxType() == null : this.mysteryBoxType.equals(that.mysteryBoxType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each flag contributes 1231 for true or 1237 for false, as Boolean.hashCode does. The
    // multiply by 1000003 before each field makes field order matter.
    h$ ^= showDarkBackground ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isDailyDrip ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isDailyLoginBonus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isBridged ? 1231 : 1237;
    h$ *= 1000003;
    // A null type hashes as 0, which is consistent with equals treating two nulls as equal.
    h$ ^= (mysteryBoxType == null) ? 0 : mysteryBoxType.hashCode();
    return h$;
  }

  public static class Builder extends GrantableMysteryBoxNavigatorData.Builder {
    /**
     * The flags are boxed Booleans so that "never set" (null) differs from false. build requires
     * all four to be set.
     */
    private Boolean showDarkBackground;
    private Boolean isDailyDrip;
    private Boolean isDailyLoginBonus;
    private Boolean isBridged;
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder showDarkBackground(boolean showDarkBackground) {
      this.showDarkBackground = showDarkBackground;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder isDailyDrip(boolean isDailyDrip) {
      this.isDailyDrip = isDailyDrip;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder isBridged(boolean isBridged) {
      this.isBridged = isBridged;
      return this;
    }

    /**
     * There is no null check here. Leaving mysteryBoxType unset or setting it to null both build
     * with a null type.
     */
    @Override
    public GrantableMysteryBoxNavigatorData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    /**
     * Each unset flag is appended to the message. A builder given only mysteryBoxType fails with
     * "Missing required properties: showDarkBackground isDailyDrip isDailyLoginBonus isBridged".
     */
    @Override
    public GrantableMysteryBoxNavigatorData build() {
      String missing = "";
      if (this.showDarkBackground == null) {
        missing += " showDarkBackground";
      }
      if (this.isDailyDrip == null) {
        missing += " isDailyDrip";
      }
      if (this.isDailyLoginBonus == null) {
        missing += " isDailyLoginBonus";
      }
      if (this.isBridged == null) {
        missing += " isBridged";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four flags unbox without null here because the checks above threw on any unset one.
      return new GeneratedGrantableMysteryBoxNavigatorData(this.showDarkBackground,
          this.isDailyDrip,
          this.isDailyLoginBonus,
          this.isBridged,
          this.mysteryBoxType);
    }
  }
}
