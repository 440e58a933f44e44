/*
 * Five named states a daily login bonus day can take.
 */
package com.meldelix.wwf3.dailyloginbonus;

public enum DailyLoginBonusDayState {
  LOCKED,
  PENDING,
  AVAILABLE,
  LAST_COLLECTED,
  COLLECTED
}
