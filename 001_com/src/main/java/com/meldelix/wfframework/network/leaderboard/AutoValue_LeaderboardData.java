package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wwf2.free.LeaderboardDataValue;

import java.util.List;

/**
 * Concrete value type built by the Gson adapter, and all state lives in the superclass, which is
 * handed every field read from JSON.
 */
final class AutoValue_LeaderboardData extends LeaderboardDataValue {
    AutoValue_LeaderboardData(List<LeaderboardData$Leader> leaders, List<Object> divisions, int size, String resetAt, int resetAtTimestamp) {
        super(leaders, divisions, size, resetAt, resetAtTimestamp);
    }
}
