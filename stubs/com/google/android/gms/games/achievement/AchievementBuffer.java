/*
 * Stand-in for com.google.android.gms.games.achievement.AchievementBuffer of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.games.achievement;

public class AchievementBuffer {
  public AchievementBuffer() {}
  public com.google.android.gms.games.achievement.Achievement get(int p0) { return new com.google.android.gms.games.achievement.Achievement(); }
  public int getCount() { return 0; }
}
