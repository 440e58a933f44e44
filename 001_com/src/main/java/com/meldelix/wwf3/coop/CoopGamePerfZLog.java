/*
 * Immutable performance log for a co-op game, serialised through the Gson adapter that typeAdapter
 * returns, with SerializedName on each accessor giving its JSON key. withRawJson copies the log
 * through toBuilder with only the raw JSON replaced, leaving the original unchanged.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.log.domain.ZLog;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.List;

@AutoValue
public abstract class CoopGamePerfZLog implements ZLog {

    @SerializedName("partyId")
    public abstract Long partyId();

    @SerializedName("tvt_time_between_moves")
    public abstract List<Long> movePlayedIntervals();

    @SerializedName("tvt_num_poll_calls")
    public abstract Integer gwfPollOnPartyCount();

    @Override
    @SerializedName("level")
    public abstract String level();

    @Override
    @SerializedName("gameType")
    public abstract String filter();

    @Override
    @Nullable
    public abstract JsonObject jsonValue();

    public CoopGamePerfZLog withRawJson(JsonObject json) {
        return toBuilder().jsonValue(json).build();
    }

    public static TypeAdapter<CoopGamePerfZLog> typeAdapter(Gson gson) {
        return new AutoValue_CoopGamePerfZLog.GsonTypeAdapter(gson);
    }

    abstract Builder toBuilder();

    /**
     * Presets level "debug", filter "WordPartyGame" and the undefined-party id, any of which a
     * later builder call may override. build fails unless the interval list and poll count are
     * also set, because jsonValue is the only property marked nullable.
     */
    public static Builder builder() {
        return new $AutoValue_CoopGamePerfZLog.Builder()
                .level("debug")
                .filter("WordPartyGame")
                .partyId(CoopParty.UNDEFINED_PARTY_ID);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder partyId(Long partyId);

        public abstract Builder movePlayedIntervals(List<Long> movePlayedIntervals);

        public abstract Builder gwfPollOnPartyCount(Integer pollOnPartyCount);

        public abstract Builder level(String channel);

        public abstract Builder filter(String filter);

        public abstract Builder jsonValue(JsonObject jsonObject);

        public abstract CoopGamePerfZLog build();
    }

}
