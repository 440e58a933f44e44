package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import com.meldelix.wwf3.eos.data.OptimizationProvider.Event;

import java.util.List;
import java.util.Map;

/**
 * Body of the optimization (EOS) event log request: who sends, in which environment, which
 * events.
 */
public class OptimizationLogEventsRequest {
    @SerializedName("game")
    public final int game;
    @SerializedName("bucket")
    public final int bucket;
    @SerializedName("snid")
    public final int snid;
    @SerializedName("user_id")
    public final long userId;
    @SerializedName("session_key")
    public final long sessionKey;
    @SerializedName("environment")
    public final String environment;
    @SerializedName("events")
    public final List<Event> events;
    /**
     * Gson serializes each attribute value according to its runtime type.
     */
    @SerializedName("attributes")
    public final Map<String, Object> attributes;

    public OptimizationLogEventsRequest(int game, int bucket, int snid, long userId, long sessionKey, String environment,
                                     List<Event> events, Map<String, Object> attributes) {
        this.game = game;
        this.bucket = bucket;
        this.snid = snid;
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.environment = environment;
        // The list and the map are stored as passed, so later changes by the caller appear in the
        // serialized body.
        this.events = events;
        this.attributes = attributes;
    }
}
