/*
 * Holds immutable dialog data with a single level number. Instances are created only through the
 * nested Builder.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class AchievementBookDetailDialogPresenterData extends BaseDialogPresenterData {
  public abstract long levelNumber();

  public static Builder builder(){
    // Presets levelNumber to -1, so build() succeeds even when the caller never sets it.
    return new AutoValue_AchievementBookDetailDialogPresenterData.Builder().levelNumber(-1);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder levelNumber(long val);
    public abstract AchievementBookDetailDialogPresenterData build();
  }
}
