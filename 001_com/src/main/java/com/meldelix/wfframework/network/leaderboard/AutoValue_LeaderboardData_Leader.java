package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wwf2.free.LeaderboardLeaderValue;

/**
 * Concrete Leader value; all fields pass straight to the superclass constructor.
 */
final class AutoValue_LeaderboardData_Leader extends LeaderboardLeaderValue {
    AutoValue_LeaderboardData_Leader(long member, double score, Long rank) {
        super(member, score, rank);
    }
}
