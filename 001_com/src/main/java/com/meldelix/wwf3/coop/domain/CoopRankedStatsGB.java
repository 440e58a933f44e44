/*
 * Gson-readable stats object whose team key holds a nested value with an id and a members map of
 * CoopStats. Both levels are immutable AutoValue types with their own type adapters.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopTeamStats;

import java.util.HashMap;

@AutoValue
public abstract class CoopRankedStatsGB {

    public static TypeAdapter<CoopRankedStatsGB> typeAdapter(Gson gson) {
        return new AutoValue_CoopRankedStatsGB.GsonTypeAdapter(gson);
    }

    @SerializedName("team")
    public abstract CoopRankedTeamStats rankedTeamStats();

    @AutoValue
    public abstract static class CoopRankedTeamStats {

        public static TypeAdapter<CoopRankedTeamStats> typeAdapter(Gson gson) {
            return new AutoValue_CoopRankedStatsGB_CoopRankedTeamStats.GsonTypeAdapter(gson);
        }

        @SerializedName("id")
        public abstract long id();

        /**
         * The object names under the JSON members key are read as the Long keys of this map.
         */
        @SerializedName("members")
        public abstract HashMap<Long, CoopTeamStats.CoopStats> members();

    }
}
