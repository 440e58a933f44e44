package com.meldelix.wfframework.appmodel.leaderboard;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.LeaderboardEntry;

import java.util.List;

/**
 * Contract for leaderboard data, held locally and refreshed from the server by user id.
 */
public interface ILeaderboardCenter {
    /**
     * When this returns false, the other methods return null or do nothing.
     */
    public boolean isEnabled();

    public List<LeaderboardEntry> getLeaderboardEntries();

    /**
     * Fetches leaderboard entries from the server for the given GWF ids.
     * 
     * @param gwfIds The GWF user ids to use as a filter for our leaderboard
     *            entries.
     */
    public void getLeaderboardEntriesForGWFUsers(Context context, List<Long> gwfIds,
            final AppModelCallback<List<LeaderboardEntry>> callback);

    /**
     * Fetches leaderboard entries from the server for the given Facebook ids.
     * 
     * @param facebookIds The Facebook ids to use as a filter for our leaderboard
     *            entries.
     */
    public void getLeaderboardEntriesForFacebookUsers(Context context, List<Long> facebookIds,
            final AppModelCallback<List<LeaderboardEntry>> callback);

    /**
     * Get a specific leaderboard entry from a specific GWF id.
     * 
     * @return LeaderboardEntry object containing all the leaderboard details
     *         for a given GWF id.
     */
    public LeaderboardEntry getLeaderboardEntry(long gwfId);
}
