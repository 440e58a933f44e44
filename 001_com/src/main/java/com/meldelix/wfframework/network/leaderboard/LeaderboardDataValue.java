package com.meldelix.wfframework.network.leaderboard;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_LeaderboardData: the fields of LeaderboardData, with equals, hashCode and toString.
 */
abstract class LeaderboardDataValue extends LeaderboardData {

    /**
     * The lists are kept as given, not copied. A caller that mutates them later changes this
     * object's equals and hashCode.
     */
    private final List<LeaderboardData.Leader> leaders;
    private final List<Object> divisions;
    private final int size;
    private final String resetAt;
    private final int resetAtTimestamp;

    /**
     * leaders, divisions and resetAt must be non-null, and each failure names the field. size and
     * resetAtTimestamp are not range-checked, so negatives are accepted.
     */
    LeaderboardDataValue(List<LeaderboardData.Leader> leaders, List<Object> divisions, int size, String resetAt, int resetAtTimestamp) {
        if (leaders == null) {
            throw new NullPointerException("Null leaders");
        }
        this.leaders = leaders;
        if (divisions == null) {
            throw new NullPointerException("Null divisions");
        }
        this.divisions = divisions;
        this.size = size;
        if (resetAt == null) {
            throw new NullPointerException("Null resetAt");
        }
        this.resetAt = resetAt;
        this.resetAtTimestamp = resetAtTimestamp;
    }

    @Override
    public List<LeaderboardData.Leader> leaders() {
        return leaders;
    }

    @Override
    public List<Object> divisions() {
        return divisions;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public String resetAt() {
        return resetAt;
    }

    @Override
    public int resetAtTimestamp() {
        return resetAtTimestamp;
    }

    @Override
    public String toString() {
        return "LeaderboardData{"
                + "leaders=" + leaders
                + ", divisions=" + divisions
                + ", size=" + size
                + ", resetAt=" + resetAt
                + ", resetAtTimestamp=" + resetAtTimestamp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LeaderboardData is compared through its accessors, so other implementations can be
        // equal to this one.
        if (o instanceof LeaderboardData) {
            LeaderboardData that = (LeaderboardData) o;
            return this.leaders.equals(that.leaders())
                    && this.divisions.equals(that.divisions())
                    && this.size == that.size()
                    && this.resetAt.equals(that.resetAt())
                    && this.resetAtTimestamp == that.resetAtTimestamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. Overflow wraps
        // silently. With empty leaders, 1*1000003 ^ 1 gives 1000002. The fields must stay the same
        // as those in equals.
        int h = 1;
        h *= 1000003;
        h ^= leaders.hashCode();
        h *= 1000003;
        h ^= divisions.hashCode();
        h *= 1000003;
        h ^= size;
        h *= 1000003;
        h ^= resetAt.hashCode();
        h *= 1000003;
        h ^= resetAtTimestamp;
        return h;
    }
}
