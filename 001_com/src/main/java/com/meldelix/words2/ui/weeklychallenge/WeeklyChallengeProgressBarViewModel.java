/*
 * Holds one goal's progress for the progress bar: the current and target counts, the percentage
 * and a formatted label. Both initWithModel overloads read the same three values from their goal
 * controller and pass them to initWithProgress, which stores them and builds the label. Until one
 * of them is called, the counts are 0, the percentage is 0f and the text is null.
 */
package com.meldelix.words2.ui.weeklychallenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeProgressBarViewModel
{
  private long currentProgress;
  private long targetProgress;
  /**
   * Taken from the controller as given; this class neither computes nor clamps it.
   */
  private float percentage;
  private String text;

  public WeeklyChallengeProgressBarViewModel()
  {
  }

  public long getCurrentProgress()
  {
    return currentProgress;
  }

  public long getTargetProgress()
  {
    return targetProgress;
  }

  public float getPercentage()
  {
    return percentage;
  }

  public String getText()
  {
    return text;
  }

  /**
   * Takes the values from the wfframework goal controller; the second overload does the same for
   * the domain controller types.
   */
  public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController challengeGoalController)
  {
    initWithProgress(challengeGoalController.getCurrentProgress(), challengeGoalController.getTargetProgress(),
        challengeGoalController.getProgressPercentage());
  }

  /** The same snapshot from the words2.challenge.domain controllers. */
  public void initWithModel(@NonNull com.meldelix.words2.challenge.domain.ChallengeController challengeController,
                            @NonNull com.meldelix.words2.challenge.domain.ChallengeGoalController challengeGoalController)
  {
    initWithProgress(challengeGoalController.getCurrentProgress(), challengeGoalController.getTargetProgress(),
        challengeGoalController.getProgressPercentage());
  }

  /**
   * The label is formatted from application resources, so no view or activity context is needed.
   */
  private void initWithProgress(long currentProgress, long targetProgress, float percentage)
  {
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    this.percentage = percentage;
    // The current count is capped at the target in the label only. Progress 12 of 10 reads as 10
    // of 10, while getCurrentProgress still returns 12.
    text = Words2Application.getInstance().getResources().getString(
        R.string.gamelist_weekly_challenge_progress_bar,
        Math.min(currentProgress, targetProgress),
        targetProgress);
  }
}
