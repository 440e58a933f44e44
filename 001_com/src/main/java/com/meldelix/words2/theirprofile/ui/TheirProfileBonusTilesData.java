/*
 * Immutable values for the bonus tiles comparison: an optional opponent name and four targets, one
 * per bonus tile kind. The view holder treats each target as the left share of a total of 100.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_TheirProfileBonusTilesData;

@AutoValue
public abstract class TheirProfileBonusTilesData {

  @Nullable
  public abstract String theirName();

  public abstract int doubleLetterTarget();
  public abstract int tripleLetterTarget();

  public abstract int doubleWordTarget();
  public abstract int tripleWordTarget();

  /**
   * Presets every target to 50, an even split, so build() succeeds with no setters called;
   * theirName is nullable and may stay unset.
   */
  public static Builder builder() {
    return new AutoValue_TheirProfileBonusTilesData.Builder()
        .doubleLetterTarget(50)
        .tripleLetterTarget(50)
        .doubleWordTarget(50)
        .tripleWordTarget(50);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder theirName(String theirName);
    public abstract Builder doubleLetterTarget(int value);
    public abstract Builder tripleLetterTarget(int value);
    public abstract Builder doubleWordTarget(int value);
    public abstract Builder tripleWordTarget(int value);

    public abstract TheirProfileBonusTilesData build();
  }
}
