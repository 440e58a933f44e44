/*
 * Immutable value describing one goal of a daily-goals challenge for display: progress, row text,
 * completion and notification texts, an optional mystery-box reward, a deep link and the source
 * ChallengeGoalController. DailyGoalsChallengeGoalMapper fills every property through builder().
 * The builder's build() throws if a property is left unset, and mysteryBoxPackageIdentifier is the
 * only property that may hold null.
 */
package com.meldelix.wwf3.dailygoals.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf2.free.AutoValue_DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class DailyGoalsChallengeGoalController {

  public static Builder builder() {
    return new AutoValue_DailyGoalsChallengeGoalController.Builder();
  }

  /**
   * True only while the source goal's state equals NEWLY_COMPLETED, whereas completed is copied
   * separately from getCompleted(), so the two flags are read independently.
   */
  public abstract boolean newlyCompleted();

  public abstract boolean completed();

  public abstract boolean hasMysteryBoxReward();

  public abstract long currentProgress();

  public abstract long targetProgress();

  public abstract String description();

  public abstract String completedText();

  public abstract String notifTitle();

  public abstract String notifSubtitle();

  public abstract String notifImage();

  /**
   * Null or empty when the goal has no claimable reward; in that case the mapper leaves
   * mysteryBoxType at NONE and sets hasMysteryBoxReward to false.
   */
  @Nullable
  public abstract String mysteryBoxPackageIdentifier();

  public abstract MysteryBoxType mysteryBoxType();

  public abstract String deepLinkUrl();

  public abstract ChallengeGoalController goalController();

  abstract public static class Builder {

    public abstract Builder newlyCompleted(boolean v);

    public abstract Builder completed(boolean v);

    public abstract Builder hasMysteryBoxReward(boolean v);

    public abstract Builder currentProgress(long v);

    public abstract Builder targetProgress(long v);

    public abstract Builder description(String v);

    public abstract Builder completedText(String v);

    public abstract Builder notifTitle(String v);

    public abstract Builder notifSubtitle(String v);

    public abstract Builder notifImage(String v);

    public abstract Builder mysteryBoxPackageIdentifier(String v);

    public abstract Builder mysteryBoxType(MysteryBoxType v);

    public abstract Builder deepLinkUrl(String v);

    public abstract Builder goalController(ChallengeGoalController v);

    public abstract DailyGoalsChallengeGoalController build();
  }
}
