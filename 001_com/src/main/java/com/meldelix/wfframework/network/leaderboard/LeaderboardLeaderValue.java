package com.meldelix.wfframework.network.leaderboard;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_LeaderboardData_Leader: the fields of Leader, with equals, hashCode and toString.
 */
abstract class LeaderboardLeaderValue extends LeaderboardData.Leader {

    private final long member;
    private final double score;
    private final Long rank;

    LeaderboardLeaderValue(long member, double score, Long rank) {
        this.member = member;
        this.score = score;
        this.rank = rank;
    }

    @Override
    public long member() {
        return member;
    }

    @Override
    public double score() {
        return score;
    }

    @Override
    public Long rank() {
        return rank;
    }

    @Override
    public String toString() {
        return "Leader{"
                + "member=" + member
                + ", score=" + score
                + ", rank=" + rank
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LeaderboardData.Leader) {
            LeaderboardData.Leader that = (LeaderboardData.Leader) o;
            // Score is compared by its bit pattern, so NaN equals NaN and 0.0 differs from -0.0;
            // this matches the bits hashed below.
            return this.member == that.member()
                    && Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score())
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit member into 32 bits by xoring its halves, so member 4294967297 (high 1,
        // low 1) hashes like member 0.
        h ^= (int) ((member >>> 32) ^ member);
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score));
        h *= 1000003;
        // A null rank contributes 0, consistent with equals.
        h ^= (rank == null) ? 0 : rank.hashCode();
        return h;
    }
}
