/*
 * Checked not-found exception that takes only a message supplied by the caller.
 */
package com.meldelix.wfframework.exception;

public class ChallengeRewardNotFoundException extends ModelObjectNotFoundException {

    public ChallengeRewardNotFoundException(String message) {
        super(message);
    }
}
