/*
 * Reads a target score and a current score from the win condition's map and reports progress as a
 * fraction capped at 1.
 */
package com.meldelix.words2.challenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;

public class ChallengeScoreWinConditionController extends ChallengeWinConditionController
{

  private int scoreToWin;
  private int currentScore;

  public ChallengeScoreWinConditionController(@NonNull ChallengeWinCondition winCondition)
  {
    super(winCondition);
  }

  /**
   * Runs from the base constructor before this class's field initializers, so these fields must
   * stay without initializers or they would overwrite the values set here.
   */
  @Override
  protected void mapModelToFields(@NonNull ChallengeWinCondition winCondition)
  {
    super.mapModelToFields(winCondition);

    scoreToWin = getCondition("score_to_win", 0);
    currentScore = getCondition("current_score", 0);
  }

  public int getScoreToWin()
  {
    return scoreToWin;
  }

  public int getCurrentScore()
  {
    return currentScore;
  }

  @Override
  public float getCompletionPercent()
  {
    // For example 150 of 200 gives 0.75, 250 of 200 gives 1, and a target of 0 or less gives 0.
    return (scoreToWin > 0) ? Math.min(currentScore / (float)scoreToWin, 1) : 0;
  }
}
