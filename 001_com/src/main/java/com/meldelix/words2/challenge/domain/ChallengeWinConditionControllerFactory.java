/*
 * Chooses the win condition subclass from its type: only SCORE is supported, and every other type,
 * including null, throws InvalidChallengeWinConditionException with the rejected type in the
 * message.
 */
package com.meldelix.words2.challenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.ChallengeWinConditionType;
import com.meldelix.words2.challenge.data.InvalidChallengeWinConditionException;

public class ChallengeWinConditionControllerFactory
{

  public static ChallengeWinConditionController create(@NonNull ChallengeWinCondition winCondition) throws InvalidChallengeWinConditionException
  {
    if (winCondition.getType() != ChallengeWinConditionType.SCORE)
    {
      throw new InvalidChallengeWinConditionException(winCondition.getType() + " is NOT a supported win condition type");
    }
    return new ChallengeScoreWinConditionController(winCondition);
  }

}
