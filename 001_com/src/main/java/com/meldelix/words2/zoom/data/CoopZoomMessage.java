/*
 * Abstract coop message whose JSON form is read and written by the adapter from typeAdapter. That
 * adapter defaults messageType to COOP, so a payload without that key still gets a type.
 */
package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopZoomMessage implements ZoomMessage {
    public static final String ZOOM_COOP_PREFIX = "idarwin from:gwf|party-message msg:";

    /**
     * SerializedName maps each constant to its lowercase wire string, so Gson reads "party_move"
     * as PARTY_MOVE and writes it back the same way.
     */
    public enum CoopZoomEventType {
        @SerializedName("party_move") PARTY_MOVE,
        @SerializedName("party_join") PARTY_JOIN,
        @SerializedName("party_leave") PARTY_LEAVE,
        @SerializedName("party_timeout") PARTY_TIMEOUT,
        @SerializedName("party_start") PARTY_START,
        @SerializedName("party_finish") PARTY_FINISH,
    }

    @Override
    public abstract ZoomMessageType messageType();

    @SerializedName("topic")
    public abstract String topic();

    @SerializedName("event")
    public abstract CoopZoomEventType eventType();

    @SerializedName("data")
    public abstract JsonObject data();

    /**
     * Each call builds a new adapter, with its own delegate lookups from the given Gson.
     */
    public static TypeAdapter<CoopZoomMessage> typeAdapter(final Gson gson) {
        return new AutoValue_CoopZoomMessage.GsonTypeAdapter(gson)
                .setDefaultMessageType(ZoomMessageType.COOP);
    }
}
