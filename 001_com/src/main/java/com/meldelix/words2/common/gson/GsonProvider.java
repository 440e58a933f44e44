/*
 * Keeps a shared registry of Gson instances keyed by string. It is preloaded under "default" with
 * an instance that has HTML escaping disabled, so characters such as < and & are written to JSON
 * unescaped.
 */
package com.meldelix.words2.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class GsonProvider
{
    private final static String DEFAULT = "default";

    private static Map<String, Gson> instances = new HashMap<String, Gson>()
    {{
        put(DEFAULT, new GsonBuilder()
                .disableHtmlEscaping()
                .create());
    }};

    public static Gson getInstance()
    {
        return instances.get(DEFAULT);
    }

    public static Gson getInstance(String key)
    {
        return instances.get(key);
    }

    /**
     * Registering under "default" replaces the instance that getInstance() returns; a key that was
     * never registered makes getInstance(key) return null.
     */
    public static void registerInstance(String key, Gson value)
    {
        instances.put(key, value);
    }
}
