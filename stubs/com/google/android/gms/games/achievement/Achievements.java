/*
 * Stand-in for com.google.android.gms.games.achievement.Achievements of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.games.achievement;

public class Achievements {
  public Achievements() {}

  public static class LoadAchievementsResult {
    public LoadAchievementsResult() {}
    public com.google.android.gms.games.achievement.AchievementBuffer getAchievements() { return new com.google.android.gms.games.achievement.AchievementBuffer(); }
  }
}
