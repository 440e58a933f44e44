/*
 * Coop message describing a team change: the player involved, the updated team and the party, with
 * its CoopMessageType read from the "event" key. Implementing CoopMessage lets it travel on the
 * same relay as the other coop messages. It can be parsed by Gson through typeAdapter or assembled
 * with Builder, where all four properties must be set before build.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopTeamUpdatedMessage implements CoopMessage {
    @SerializedName("user")
    public abstract CoopPlayer player();

    @SerializedName("team")
    public abstract CoopTeam team();

    @SerializedName("party")
    public abstract CoopParty party();

    @Override
    @SerializedName("event")
    public abstract CoopMessageType messageType();

    public static TypeAdapter<CoopTeamUpdatedMessage> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamUpdatedMessage.GsonTypeAdapter(gson);
    }

    public static CoopTeamUpdatedMessage.Builder builder() {
        return new $AutoValue_CoopTeamUpdatedMessage.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder player(CoopPlayer player);
        public abstract Builder team(CoopTeam team);
        public abstract Builder messageType(CoopMessageType messageType);
        public abstract Builder party(CoopParty party);
        public abstract CoopTeamUpdatedMessage build();
    }
}
