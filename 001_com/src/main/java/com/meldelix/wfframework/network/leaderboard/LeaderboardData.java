/*
 * Declares the leaderboard response model and its entry type as abstract accessors, each annotated
 * with its JSON key. Concrete instances and JSON conversion come from the AutoValue_ classes.
 * typeAdapter builds a GsonTypeAdapter for a given Gson, and typeAdapterFactory wraps that adapter
 * so Gson can pick it up for matching types.
 */
package com.meldelix.wfframework.network.leaderboard;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class LeaderboardData {

    @SerializedName("leaders")
    public abstract List<LeaderboardData.Leader> leaders();

    @SerializedName("divisions")
    public abstract List<Object> divisions();

    @SerializedName("size")
    public abstract int size();

    @SerializedName("reset_at")
    public abstract String resetAt();

    @SerializedName("reset_at_timestamp")
    public abstract int resetAtTimestamp();

    /**
     * Each call builds a new adapter, which fetches its delegate adapters from the given Gson.
     */
    public static TypeAdapter<LeaderboardData> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData.GsonTypeAdapter(gson);
    }

    /** Gives typeAdapter(gson) for LeaderboardData and null for other types. */
    public static TypeAdapterFactory typeAdapterFactory() {
        return new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // isAssignableFrom also matches subclasses, so AutoValue_LeaderboardData gets this
                // adapter too; for any other type the factory returns null and Gson tries its
                // other factories.
                return LeaderboardData.class.isAssignableFrom(type.getRawType()) ? (TypeAdapter<T>) typeAdapter(gson) : null;
            }
        };
    }

    public abstract static class Leader {

        @SerializedName("member")
        public abstract long member();

        @SerializedName("score")
        public abstract double score();

        /**
         * The only nullable accessor; a missing or null rank in JSON reads as null.
         */
        @SerializedName("rank")
        @Nullable
        public abstract Long rank();

        public static TypeAdapter<LeaderboardData.Leader> typeAdapter(Gson gson) {
            return new AutoValue_LeaderboardData_Leader.GsonTypeAdapter(gson);
        }

        /** Gives typeAdapter(gson) for Leader and null for other types. */
        public static TypeAdapterFactory typeAdapterFactory() {
            return new TypeAdapterFactory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    // Same rule as the outer factory, applied to Leader and its subclasses.
                    return LeaderboardData.Leader.class.isAssignableFrom(type.getRawType()) ? (TypeAdapter<T>) typeAdapter(gson) : null;
                }
            };
        }
    }
}
