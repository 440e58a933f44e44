/*
 * Stand-in for com.google.android.gms.games.achievement.Achievements of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.games.achievement;

public class Achievements {
  public Achievements() {}

  // No Play Games service is here, so a load fails at once with no achievements.
  public com.google.android.gms.common.api.PendingResult<LoadAchievementsResult> load(com.google.android.gms.common.api.GoogleApiClient client, boolean forceReload) {
    return com.google.android.gms.common.api.PendingResults.immediateFailedResult(new LoadAchievementsResult(), client);
  }
  /**
   * Records nothing; the library sends the unlock to Play Games.
   */
  public void unlock(com.google.android.gms.common.api.GoogleApiClient client, String id) {}
  public void increment(com.google.android.gms.common.api.GoogleApiClient client, String id, int numSteps) {}

  public static class LoadAchievementsResult implements com.google.android.gms.common.api.Result {
    public LoadAchievementsResult() {}
    public com.google.android.gms.common.api.Status getStatus() { return new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.API_NOT_CONNECTED); }
    public com.google.android.gms.games.achievement.AchievementBuffer getAchievements() { return new com.google.android.gms.games.achievement.AchievementBuffer(); }
  }
}
