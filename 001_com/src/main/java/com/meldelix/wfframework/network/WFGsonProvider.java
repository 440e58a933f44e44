package com.meldelix.wfframework.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;

import java.util.HashMap;
import java.util.Map;

/**
 * WFGsonProvider.java keeps the instances of gson around so that there is only one of each.
 */
public class WFGsonProvider {
    /**
     * Built once when the class loads; the "default" key is filled before any getter can run, so
     * getInstance() never sees it missing.
     */
    private static Map<String, Gson> instances = new HashMap<String, Gson>() {{
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Register gson type adapters here
        gsonBuilder.registerTypeAdapterFactory(LeaderboardData.typeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(LeaderboardData.Leader.typeAdapterFactory());

        // Add the instance of gson
        put("default", gsonBuilder.create());
    }};

    /**
     * Get the default gson instance
     *
     * @return - gson instance
     */
    public static Gson getInstance() {
        return instances.get("default");
    }

    /**
     * Returns null for a key that was never registered.
     */
    public static Gson getInstance(String key) {
        return instances.get(key);
    }

    /**
     * Replaces any instance already under the key, including "default"; the HashMap is not
     * synchronized.
     */
    public static void registerInstance(String key, Gson gson) {
        instances.put(key, gson);
    }
}
