package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Leaderboard response model; the SerializedName values give the JSON keys that the generated
 * adapter reads and writes.
 */
public abstract class LeaderboardData {

    @SerializedName("leaders")
    public abstract List<LeaderboardData$Leader> leaders();

    @SerializedName("divisions")
    public abstract List<Object> divisions();

    @SerializedName("size")
    public abstract int size();

    @SerializedName("reset_at")
    public abstract String resetAt();

    @SerializedName("reset_at_timestamp")
    public abstract int resetAtTimestamp();

    /**
     * Returns a fresh adapter with the default field values on each call.
     */
    public static TypeAdapter<LeaderboardData> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData$GsonTypeAdapter(gson);
    }
}
