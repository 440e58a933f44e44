package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.LeaderboardEntryDataBuilderImpl;

/**
 * Immutable display data for one leaderboard row. Instances come only from builder().
 */
public abstract class LeaderboardEntryData {

    public abstract long userId();
    public abstract int balancedRank();
    public abstract String shortDisplayName();
    public abstract double score();
    public abstract String displayScore();
    @DrawableRes
    public abstract int cellBackground(); // the background drawable of the cell
    @DrawableRes
    public abstract int drawableRank(); // the drawable resource id of the rank badge
    public abstract String userInitial(); // the user's initial shown on the tile
    public abstract String profilePicUrl();
    public abstract boolean currentUser();
    public abstract Leaderboard leaderboard();


    public static LeaderboardEntryData.Builder builder() {
        return new LeaderboardEntryDataBuilderImpl();
    }

    /**
     * Fluent builder for LeaderboardEntryData. Each setter returns the builder so calls can be
     * chained, and build() produces the entry.
     */
    public abstract static class Builder {

        public abstract LeaderboardEntryData.Builder userId(long userId);
        public abstract LeaderboardEntryData.Builder balancedRank(int balancedRank);
        public abstract LeaderboardEntryData.Builder shortDisplayName(String shortDisplayName);
        public abstract LeaderboardEntryData.Builder score(double score);
        public abstract LeaderboardEntryData.Builder displayScore(String displayScore);
        public abstract LeaderboardEntryData.Builder cellBackground(@DrawableRes int cellBackground);
        public abstract LeaderboardEntryData.Builder drawableRank(@DrawableRes int drawableRank);
        public abstract LeaderboardEntryData.Builder userInitial(String userInitial);
        public abstract LeaderboardEntryData.Builder profilePicUrl(String profilePicUrl);
        public abstract LeaderboardEntryData.Builder currentUser(boolean currentUser);
        public abstract LeaderboardEntryData.Builder leaderboard(Leaderboard leaderboard);

        public abstract LeaderboardEntryData build();

    }
}
