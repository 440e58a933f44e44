/*
 * Immutable value describing one daily-goals challenge for display: status flags, progress counts,
 * description, id, state, its mapped goals and the source ChallengeController. builder() returns
 * the AutoValue_ builder, whose setters mirror the accessor names, including the get prefixes. Its
 * build() throws if any property was left unset, and rejects null for every property, since none
 * is marked nullable.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf2.free.AutoValue_DailyGoalsChallengeController;

import java.util.List;

@AutoValue
public abstract class DailyGoalsChallengeController {

  public static Builder builder() {
    return new AutoValue_DailyGoalsChallengeController.Builder();
  }

  public abstract boolean hasStarted();

  public abstract boolean hasExpired();

  public abstract boolean completed();

  /**
   * Counts completed goals rather than progress within a goal, measured against targetProgress,
   * which DailyGoalsChallengeMapper sets to the number of goals.
   */
  public abstract long currentProgress();

  public abstract long targetProgress();

  public abstract String description();

  public abstract long getChallengeId();

  public abstract ChallengeState getState();

  public abstract List<DailyGoalsChallengeGoalController> getGoals();

  public abstract ChallengeController getChallenge();

  abstract public static class Builder {

    public abstract Builder hasStarted(boolean v);

    public abstract Builder hasExpired(boolean v);

    public abstract Builder completed(boolean v);

    public abstract Builder currentProgress(long v);

    public abstract Builder targetProgress(long v);

    public abstract Builder description(String v);

    public abstract Builder getChallengeId(long v);

    public abstract Builder getState(ChallengeState v);

    public abstract Builder getGoals(List<DailyGoalsChallengeGoalController> v);

    public abstract Builder getChallenge(final ChallengeController v);

    public abstract DailyGoalsChallengeController build();
  }
}
