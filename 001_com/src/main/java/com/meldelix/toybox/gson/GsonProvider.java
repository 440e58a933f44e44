package com.meldelix.toybox.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class GsonProvider {

    /**
     * Preloaded with a "default" instance that leaves HTML characters unescaped. The map is a
     * plain HashMap with no locking.
     */
    private static Map<String, Gson> instances = new HashMap<String, Gson>() {{
        put("default", new GsonBuilder().disableHtmlEscaping().create());
    }};

    public static Gson getInstance() {
        return instances.get("default");
    }

    /**
     * Returns null for a name that was never registered.
     */
    public static Gson getInstance(final String name) {
        return instances.get(name);
    }

    /**
     * Register a Gson instance by name.  If one is already registered, it will be replaced with the new instance.
     */
    public static void registerInstance(final String name, final Gson gson) {
        instances.put(name, gson);
    }

}
