package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;

/**
 * Immutable value class for {@link OpenMysteryBoxNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_OpenMysteryBoxNavigatorData extends OpenMysteryBoxNavigatorData {

  private final MysteryBoxType mysteryBoxType;
  private final boolean isDailyDrip;
  private final boolean isDailyLoginBonus;
  private final boolean isBridged;
  private final MysteryBoxModel mysteryBox;

  /**
   * mysteryBoxType and mysteryBox may be null and are stored unchecked. Only the three flags are
   * required, and the builder enforces that.
   */
  public AutoValue_OpenMysteryBoxNavigatorData(
      @Nullable MysteryBoxType mysteryBoxType,
      boolean isDailyDrip,
      boolean isDailyLoginBonus,
      boolean isBridged,
      @Nullable MysteryBoxModel mysteryBox) {
    this.mysteryBoxType = mysteryBoxType;
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.isBridged = isBridged;
    this.mysteryBox = mysteryBox;
  }

  @Nullable
  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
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
  public MysteryBoxModel mysteryBox() {
    return mysteryBox;
  }

  @Override
  public String toString() {
    return "OpenMysteryBoxNavigatorData{"
        + "mysteryBoxType=" + mysteryBoxType + ", "
        + "isDailyDrip=" + isDailyDrip + ", "
        + "isDailyLoginBonus=" + isDailyLoginBonus + ", "
        + "isBridged=" + isBridged + ", "
        + "mysteryBox=" + mysteryBox
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpenMysteryBoxNavigatorData) {
      OpenMysteryBoxNavigatorData that = (OpenMysteryBoxNavigatorData) o;
      // Null-safe comparison: two nulls are equal, while a null and a non-null are not. The same
      // applies to mysteryBox below.
      return (this.mysteryBoxType == null ? that.mysteryBoxType() == null : this.mysteryBoxType.equals(that.mysteryBoxType()))
          && this.isDailyDrip == that.isDailyDrip()
          && this.isDailyLoginBonus == that.isDailyLoginBonus()
          && this.isBridged == that.isBridged()
          && (this.mysteryBox == null ? that.mysteryBox() == null : this.mysteryBox.equals(that.mysteryBox()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, so hashCode stays defined when either nullable property is
    // absent.
    h$ ^= (mysteryBoxType == null) ? 0 : mysteryBoxType.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= isDailyDrip ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isDailyLoginBonus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isBridged ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (mysteryBox == null) ? 0 : mysteryBox.hashCode();
    return h$;
  }

  public static class Builder extends OpenMysteryBoxNavigatorData.Builder {
    private MysteryBoxType mysteryBoxType;
    /**
     * The flags are boxed so an unset flag differs from false. build() rejects any flag left
     * unset.
     */
    private Boolean isDailyDrip;
    private Boolean isDailyLoginBonus;
    private Boolean isBridged;
    private MysteryBoxModel mysteryBox;

    public Builder() {
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      // Accepts null, since this property is nullable on the built object.
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isDailyDrip(boolean isDailyDrip) {
      this.isDailyDrip = isDailyDrip;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isBridged(boolean isBridged) {
      this.isBridged = isBridged;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder mysteryBox(MysteryBoxModel mysteryBox) {
      this.mysteryBox = mysteryBox;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData build() {
      // Only the three flags are checked. Leaving mysteryBoxType or mysteryBox unset builds an
      // instance with those properties null.
      String missing = "";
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
      return new AutoValue_OpenMysteryBoxNavigatorData(this.mysteryBoxType,
          this.isDailyDrip,
          this.isDailyLoginBonus,
          this.isBridged,
          this.mysteryBox);
    }
  }
}
