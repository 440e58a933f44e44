package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;

import com.meldelix.words2.leaderboard.Leaderboard;

/**
 * Fluent builder for LeaderboardEntryData. Each setter returns the builder so calls can be
 * chained, and build() produces the entry.
 */
public abstract class LeaderboardEntryData$Builder {

    public abstract LeaderboardEntryData$Builder userId(long userId);
    public abstract LeaderboardEntryData$Builder balancedRank(int balancedRank);
    public abstract LeaderboardEntryData$Builder shortDisplayName(String shortDisplayName);
    public abstract LeaderboardEntryData$Builder score(double score);
    public abstract LeaderboardEntryData$Builder displayScore(String displayScore);
    public abstract LeaderboardEntryData$Builder cellBackground(@DrawableRes int cellBackground);
    public abstract LeaderboardEntryData$Builder drawableRank(@DrawableRes int drawableRank);
    public abstract LeaderboardEntryData$Builder userInitial(String userInitial);
    public abstract LeaderboardEntryData$Builder profilePicUrl(String profilePicUrl);
    public abstract LeaderboardEntryData$Builder currentUser(boolean currentUser);
    public abstract LeaderboardEntryData$Builder leaderboard(Leaderboard leaderboard);

    public abstract LeaderboardEntryData build();

}
