/*
 * Abstract fluent builder for PublishLeaderboardDialogData. Each setter returns the builder so
 * calls can be chained, and build() produces the finished value. Instances come from
 * PublishLeaderboardDialogData.builder().
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.Leaderboard;

public abstract class PublishLeaderboardDialogData$Builder {
  public abstract PublishLeaderboardDialogData$Builder userName(String userName);

  public abstract PublishLeaderboardDialogData$Builder rank(int rank);

  public abstract PublishLeaderboardDialogData$Builder score(String score);

  public abstract PublishLeaderboardDialogData$Builder isAverage(boolean isAverage);

  public abstract PublishLeaderboardDialogData$Builder leaderboard(Leaderboard leaderboard);

  public abstract PublishLeaderboardDialogData build();
}
