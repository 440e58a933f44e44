/*
 * Checked exception carrying the ChallengeController whose data was rejected, so a handler can
 * read it through getChallenge; the controller is stored unchecked and may be null.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wfframework.challenge.ChallengeController;

public class InvalidEventChallengeDataException extends Exception {
    private final ChallengeController challengeController;
 
    public InvalidEventChallengeDataException(String errorMessage, ChallengeController challengeController) {
        super(errorMessage);
        this.challengeController = challengeController; 
    }

    public ChallengeController getChallenge() {
        return this.challengeController;
    }
}
