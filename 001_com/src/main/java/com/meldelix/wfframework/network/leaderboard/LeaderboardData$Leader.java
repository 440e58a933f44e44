package com.meldelix.wfframework.network.leaderboard;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One ranked entry, where member is a numeric id and rank may be absent.
 */
public abstract class LeaderboardData$Leader {

    @SerializedName("member")
    public abstract long member();

    @SerializedName("score")
    public abstract double score();

    /**
     * Nullable because the adapter leaves rank null when the key is missing or null.
     */
    @SerializedName("rank")
    @Nullable
    public abstract Long rank();

    /**
     * Each call builds a new adapter, so defaults set on one do not affect another.
     */
    public static TypeAdapter<LeaderboardData$Leader> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData_Leader$GsonTypeAdapter(gson);
    }
}
