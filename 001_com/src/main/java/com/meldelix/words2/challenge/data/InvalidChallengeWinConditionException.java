/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package com.meldelix.words2.challenge.data;

public class InvalidChallengeWinConditionException extends Exception {
  public InvalidChallengeWinConditionException(String message) {
    super(message);
  }
}
