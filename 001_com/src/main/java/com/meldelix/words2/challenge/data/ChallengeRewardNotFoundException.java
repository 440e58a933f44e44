/*
 * Signals that no challenge_reward row exists for a unique identifier, and passes that identifier
 * to the base exception.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class ChallengeRewardNotFoundException extends ModelObjectNotFoundException {
  public ChallengeRewardNotFoundException(String uniqueIdentifier) {
    super(uniqueIdentifier);
  }
}
