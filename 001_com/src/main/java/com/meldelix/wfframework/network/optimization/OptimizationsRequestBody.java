/*
 * Holds the identity fields and attributes shared by the optimization request bodies, each
 * serialized under its own name.
 */
package com.meldelix.wfframework.network.optimization;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public abstract class OptimizationsRequestBody {
    @SerializedName("appId")
    int appId;

    @SerializedName("clientId")
    int clientId;

    @SerializedName("snId")
    int snId;

    @SerializedName("zid")
    long zid;

    @SerializedName("userId")
    long userId;

    @SerializedName("attributes")
    Map<String, Object> attributes;

    /**
     * No constructor sets environment, so it stays null unless code in this package assigns it.
     */
    @SerializedName("environment")
    String environment;

    /**
     * Protected, so only subclasses build it; the attributes map is kept as given, not copied.
     */
    protected OptimizationsRequestBody(int appId, int clientId, int snId, long zid, long userId, Map<String, Object> attributes) {
        this.appId = appId;
        this.clientId = clientId;
        this.snId = snId;
        this.zid = zid;
        this.userId = userId;
        this.attributes = attributes;
    }
}
