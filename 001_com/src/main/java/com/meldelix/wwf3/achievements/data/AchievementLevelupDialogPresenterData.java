/*
 * Holds immutable data for the level-up dialog with a single new level number.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class AchievementLevelupDialogPresenterData extends BaseDialogPresenterData {
  public abstract long newLevel();

  public static Builder builder(){
    // Presets newLevel to 0, so build() never fails for a missing level.
    return new AutoValue_AchievementLevelupDialogPresenterData.Builder().newLevel(0L);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder newLevel(long val);
    public abstract AchievementLevelupDialogPresenterData build();
  }
}
