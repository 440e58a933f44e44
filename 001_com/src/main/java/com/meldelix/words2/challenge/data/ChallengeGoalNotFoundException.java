/*
 * Thrown by the goal storage's get when a goal's row is missing or cannot be read, carrying the
 * requested identifier.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {
    public ChallengeGoalNotFoundException(String uniqueIdentifier) {
        super(uniqueIdentifier);
    }
}
