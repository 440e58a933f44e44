/*
 * Holds immutable data for the achievement-complete dialog: title, description, image source, tier
 * frame index, XP reward, achievement id and an FTUE flag. It also carries an optional result
 * callback and an optional category. Instances come from builder(), which presets defaults, so
 * callers only override what differs.
 */
package com.meldelix.wwf3.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class AchievementCompleteDialogPresenterData extends BaseDialogPresenterData {
  public abstract String title();
  public abstract String description();
  public abstract String imageSrc();
  public abstract int tierFrameIndex();
  public abstract long xpReward();
  public abstract int achievementId();
  public abstract boolean isFtue();

  @Nullable
  @SuppressWarnings("checkstyle:LineLength")
  public abstract BaseDialogPresenter.DialogResultCallback<Void> callback();

  /**
   * Also nullable; a dialog built without a category gets null here.
   */
  @Nullable
  public abstract AchievementCategory achievementCategory();

  public static Builder builder(){
    // Defaults are empty strings for the three texts, 1 for tierFrameIndex, xpReward and
    // achievementId, and false for isFtue; callback and achievementCategory stay null.
    return new AutoValue_AchievementCompleteDialogPresenterData.Builder()
      .title("")
      .description("")
      .imageSrc("")
      .tierFrameIndex(1)
      .xpReward(1)
      .achievementId(1)
      .isFtue(false);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    @SuppressWarnings("checkstyle:LineLength")
    public abstract Builder callback(BaseDialogPresenter.DialogResultCallback<Void> val);

    public abstract Builder title(String val);
    public abstract Builder description(String val);
    public abstract Builder imageSrc(String val);
    public abstract Builder tierFrameIndex(int val);
    public abstract Builder xpReward(long val);
    public abstract Builder achievementId(int val);
    public abstract Builder isFtue(boolean val);
    public abstract Builder achievementCategory(AchievementCategory val);
    public abstract AchievementCompleteDialogPresenterData build();
  }
}
