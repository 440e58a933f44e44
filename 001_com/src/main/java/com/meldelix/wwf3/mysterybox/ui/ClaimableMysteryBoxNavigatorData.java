/*
 * Immutable input for ClaimableMysteryBoxNavigator. It holds which claimable box to show, optional
 * text and reward image overrides, taxonomy strings, and flags that choose the debug or collect
 * path.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ClaimableMysteryBoxNavigatorData;

@AutoValue
public abstract class ClaimableMysteryBoxNavigatorData {
  /**
   * Has no builder default, so build() fails unless it is set.
   */
  public abstract long claimableId();
  @Nullable
  public abstract String titleOverride();
  @Nullable
  public abstract String subtitleOverride();
  @Nullable
  public abstract Bitmap rewardLeft();
  @Nullable
  public abstract Bitmap rewardRight();
  @StringRes
  public abstract int confirmationButtonTextOverrideResource();
  /**
   * Unlike taxonomyGenus, this has no default and stays null if unset. The navigator turns null
   * into an empty string when it builds the carousel model.
   */
  @Nullable
  public abstract String taxonomyClass();
  @Nullable
  public abstract String taxonomyGenus();
  public abstract boolean showDarkBackground();
  @DrawableRes
  public abstract int subtitleCompositeDrawable();
  /**
   * Forces the collect path even when the rewards flow config is off.
   */
  public abstract boolean forceCollectFlow();
  /**
   * Makes the navigator skip its guard checks and data setup and show a bronze box.
   */
  public abstract boolean showDebugBox();

  /**
   * Defaults: dark background on, subtitle drawable and confirmation text resource -1, genus
   * empty, collect flow and debug box off. Callers override only what differs.
   */
  public static Builder builder() {
    return new AutoValue_ClaimableMysteryBoxNavigatorData.Builder()
      .showDarkBackground(true)
      .subtitleCompositeDrawable(-1)
      .taxonomyGenus("")
      .confirmationButtonTextOverrideResource(-1)
      .forceCollectFlow(false)
      .showDebugBox(false);
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder claimableId(long claimableId);
    public abstract Builder titleOverride(String titleOverride);
    public abstract Builder subtitleOverride(String subtitleOverride);
    public abstract Builder confirmationButtonTextOverrideResource(@StringRes int confirmationButtonTextOverrideResource);
    public abstract Builder taxonomyClass(String taxonomyClass);
    public abstract Builder taxonomyGenus(String taxonomyGenus);
    public abstract Builder rewardLeft(Bitmap rewardLeft);
    public abstract Builder rewardRight(Bitmap rewardRight);
    public abstract Builder showDarkBackground(boolean showDarkBackground);
    public abstract Builder subtitleCompositeDrawable(int subtitleCompositeDrawable);
    public abstract Builder forceCollectFlow(boolean forceCollectFlow);
    public abstract Builder showDebugBox(boolean showDebugBox);

    public abstract ClaimableMysteryBoxNavigatorData build();
  }
}
