/*
 * Immutable AutoValue record with the same properties as DailyGoalsCompletedData plus a
 * claimableId. The create method takes a finished completed-data record and the id, so the
 * claimable id is attached as a second step once the completion data exists; the builder can also
 * assemble a record directly.
 */
package com.meldelix.wwf3.dailygoals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf2.free.AutoValueDailyGoalsCompletionFlowData;

/**
 * Value object for the data of a completed goal together with its claimable id
 */
@AutoValue
public abstract class DailyGoalsCompletionFlowData {
  public abstract ChallengeGoalController goal();
  /**
   * The one property absent from DailyGoalsCompletedData; create fills it from its separate
   * argument.
   */
  public abstract long claimableId();
  public abstract int goalPos();
  public abstract String goalType();
  @Nullable
  public abstract String packageIdentifier();
  public abstract String challenge();
  public abstract String completed();
  public abstract long target();
  public abstract String notifTitle();
  public abstract String notifSubtitle();
  public abstract String notifImage();

  public static Builder builder() {
    return new AutoValueDailyGoalsCompletionFlowData.Builder();
  }

  public abstract static class Builder {
    public abstract Builder goal(ChallengeGoalController goal);

    public abstract Builder claimableId(long claimableId);

    public abstract Builder goalPos(int goalPos);

    public abstract Builder goalType(String goalType);

    public abstract Builder packageIdentifier(String packageIdentifier);

    public abstract Builder challenge(String challenge);

    public abstract Builder completed(String completed);

    public abstract Builder target(long target);

    public abstract Builder notifTitle(String title);

    public abstract Builder notifSubtitle(String subtitle);

    public abstract Builder notifImage(String image);

    public abstract DailyGoalsCompletionFlowData build();
  }

  /**
   * Copies each of the ten properties of completedData unchanged and adds claimableId. For
   * example, a goal at goalPos 2 with target 50 and claimableId 7 yields a record with goalPos 2,
   * target 50 and claimableId 7. A null packageIdentifier passes through because that property is
   * nullable here too.
   */
  public static DailyGoalsCompletionFlowData create(DailyGoalsCompletedData completedData,
      long claimableId) {
    return DailyGoalsCompletionFlowData.builder()
        .goal(completedData.goal())
        .claimableId(claimableId)
        .goalPos(completedData.goalPos())
        .goalType(completedData.goalType())
        .packageIdentifier(completedData.packageIdentifier())
        .challenge(completedData.challenge())
        .completed(completedData.completed())
        .target(completedData.target())
        .notifTitle(completedData.notifTitle())
        .notifSubtitle(completedData.notifSubtitle())
        .notifImage(completedData.notifImage())
        .build();
  }
}
