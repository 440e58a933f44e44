/*
 * Immutable AutoValue record describing one finished daily goal: the goal controller, its position
 * and type, text for the challenge, completion and target, and the title, subtitle and image for a
 * notification. Instances come from builder(), which returns the generated builder, and
 * DailyGoalsCompletionFlowData.create copies every property out of such a record.
 */
package com.meldelix.wwf3.dailygoals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf2.free.AutoValueDailyGoalsCompletedData;

/**
 * Value object for completed daily goals data
 */
@AutoValue
public abstract class DailyGoalsCompletedData {
  public abstract ChallengeGoalController goal();
  public abstract int goalPos();
  public abstract String goalType();
  /**
   * The only property allowed to stay null; AutoValue's builder fails at build() if any other
   * property was never set.
   */
  @Nullable
  public abstract String packageIdentifier();
  public abstract String challenge();
  public abstract String completed();
  public abstract long target();
  public abstract String notifTitle();
  public abstract String notifSubtitle();
  public abstract String notifImage();

  public static Builder builder() {
    return new AutoValueDailyGoalsCompletedData.Builder();
  }

  public abstract static class Builder {
    public abstract Builder goal(ChallengeGoalController goal);

    public abstract Builder goalPos(int goalPos);

    public abstract Builder goalType(String goalType);

    public abstract Builder packageIdentifier(String packageIdentifier);

    public abstract Builder challenge(String challenge);

    public abstract Builder completed(String completed);

    public abstract Builder target(long target);

    public abstract Builder notifTitle(String title);

    public abstract Builder notifSubtitle(String subtitle);

    public abstract Builder notifImage(String image);

    public abstract DailyGoalsCompletedData build();
  }
}
