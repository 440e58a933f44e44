/*
 * Checked exception thrown when event challenge data fails validation; it carries the rejected
 * ChallengeController so a catcher can tell which challenge failed.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.challenge.domain.ChallengeController;

public class InvalidEventChallengeDataException extends Exception {
    private final ChallengeController mChallenge;

    public InvalidEventChallengeDataException(String message, ChallengeController challenge) {
        super(message);

        mChallenge = challenge;
    }

    public ChallengeController getChallenge() {
        return mChallenge;
    }
}
