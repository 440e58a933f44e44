/*
 * Checked not-found exception that takes only a message supplied by the caller.
 */
package com.meldelix.wfframework.exception;

public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {

    public ChallengeGoalNotFoundException(String message) {
        super(message);
    }
}
