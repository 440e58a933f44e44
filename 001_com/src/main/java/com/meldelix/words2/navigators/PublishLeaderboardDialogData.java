/*
 * Immutable data passed to PublishLeaderboardDialogNavigator: the user name, the rank, the score
 * as text, whether the board is ranked by average, and the leaderboard itself.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.PublishLeaderboardDialogDataBuilderImpl;

public abstract class PublishLeaderboardDialogData
{
    public abstract String userName();
    public abstract int rank();
    public abstract String score();
    public abstract boolean isAverage();
    public abstract Leaderboard leaderboard();

    /**
     * Returns a fresh builder on each call, so the values set on one builder never reach another.
     */
    public static PublishLeaderboardDialogData$Builder builder()
    {
        return new PublishLeaderboardDialogDataBuilderImpl();
    }
}
