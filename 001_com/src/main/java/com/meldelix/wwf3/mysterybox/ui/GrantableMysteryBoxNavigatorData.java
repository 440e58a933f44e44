/*
 * Immutable AutoValue value object carrying the presentation and flow flags for a grantable
 * mystery box screen, plus a box type that may be null. Instances are made only through builder(),
 * which starts from preset values that callers override before build().
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GeneratedGrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class GrantableMysteryBoxNavigatorData {

  public abstract boolean showDarkBackground();
  public abstract boolean isDailyDrip();
  public abstract boolean isDailyLoginBonus();
  public abstract boolean isBridged();
  @Nullable
  public abstract MysteryBoxType mysteryBoxType();

  public abstract static class Builder {
    public abstract Builder showDarkBackground(boolean showDarkBackground);
    public abstract Builder isDailyDrip(boolean isDailyDrip);
    public abstract Builder isDailyLoginBonus(boolean isDailyLoginBonus);
    public abstract Builder isBridged(boolean isBridged);
    public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);

    public abstract GrantableMysteryBoxNavigatorData build();
  }

  /**
   * Presets are a dark background on, the daily drip, login bonus and bridged flags all off, and
   * box type BRONZE. Any setter called afterward replaces its preset, so a caller that sets
   * nothing gets exactly these values.
   */
  public static GrantableMysteryBoxNavigatorData.Builder builder() {
    return new GeneratedGrantableMysteryBoxNavigatorData.Builder()
            .showDarkBackground(true)
            .isDailyDrip(false)
            .isDailyLoginBonus(false)
            .isBridged(false)
            .mysteryBoxType(MysteryBoxType.BRONZE);
  }
}
