/*
 * Checked exception whose message names the user id, challenge id and event name of a solo series
 * event that has no goals.
 */
package com.meldelix.wwf3.soloseries.domain;

public class SoloSeriesEventNoGoalsException extends Exception {
  public SoloSeriesEventNoGoalsException(long userId, long challengeId, String eventName) {
    super("SoloSeries: No goals found for: UserId: " + userId + " ChallengeId: " + challengeId + " Event Name: " + eventName);
  }
}
