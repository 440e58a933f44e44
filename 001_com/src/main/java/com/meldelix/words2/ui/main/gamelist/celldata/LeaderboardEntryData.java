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


    public static LeaderboardEntryData$Builder builder() {
        return new LeaderboardEntryDataBuilderImpl();
    }
}
