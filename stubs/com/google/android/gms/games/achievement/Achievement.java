/*
 * Stand-in for com.google.android.gms.games.achievement.Achievement of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.games.achievement;

public class Achievement {
  public static final int STATE_UNLOCKED = 0;
  public static final int TYPE_INCREMENTAL = 1;
  public static final int TYPE_STANDARD = 0;
  public Achievement() {}
  public String getAchievementId() { return ""; }
  public int getCurrentSteps() { return 0; }
  /**
   * Always 0, which is STATE_UNLOCKED.
   */
  public int getState() { return 0; }
  public int getType() { return TYPE_STANDARD; }
}
