/*
 * An event reporting a played move that bundles the team, the party state and the move. Both
 * creation paths give a non-null type: builder() presets messageType to MOVE_PLAYED, and the Gson
 * adapter uses MOVE_PLAYED when the JSON has no "event". An explicit value from either path
 * replaces that default.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class CoopMovePlayedMessage
        implements CoopMessage
{
    public static CoopMovePlayedMessage.Builder builder()
    {
        return new AutoValue_CoopMovePlayedMessage.Builder()
                .messageType(CoopMessageType.MOVE_PLAYED);
    }

    public static TypeAdapter<CoopMovePlayedMessage> typeAdapter(Gson gson)
    {
        return new AutoValue_CoopMovePlayedMessage
                .GsonTypeAdapter(gson)
                .setDefaultMessageType(CoopMessageType.MOVE_PLAYED);
    }

    @SerializedName("team")
    abstract public CoopTeamZoom team();
    @SerializedName("party")
    abstract public CoopParty party();
    @SerializedName("move")
    abstract public CoopMove move();
    /**
     * Parsed from the JSON "event" key and doubles as the CoopMessage type.
     */
    @SerializedName("event")
    abstract public CoopMessageType messageType();

    @AutoValue.Builder
    abstract public static class Builder
    {
        public abstract Builder team(CoopTeamZoom team);
        public abstract Builder party(CoopParty party);
        public abstract Builder move(CoopMove move);
        /**
         * Calling this on a builder from builder() overwrites the MOVE_PLAYED preset.
         */
        public abstract Builder messageType(CoopMessageType partyMessageType);

        public abstract CoopMovePlayedMessage build();
    }
}
