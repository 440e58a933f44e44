package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Body of the optimization (EOS) assignment request: who asks, in which environment, for which
 * experiments.
 */
public class OptimizationAssignRequest {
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
    @SerializedName("experiments")
    public final List<String> experiments;
    /**
     * Gson serializes each attribute value according to its runtime type.
     */
    @SerializedName("attributes")
    public final Map<String, Object> attributes;

    public OptimizationAssignRequest(int game, int bucket, int snid, long userId, long sessionKey, String environment,
                                     List<String> experiments, Map<String, Object> attributes) {
        this.game = game;
        this.bucket = bucket;
        this.snid = snid;
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.environment = environment;
        // The list and the map are stored as passed, so later changes by the caller appear in the
        // serialized body.
        this.experiments = experiments;
        this.attributes = attributes;
    }
}
