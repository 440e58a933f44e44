/*
 * Collects game attributes in a string map, adding the game prefix to every key on add, lookup and
 * removal so callers use bare names.
 */
package com.meldelix.sdk.mobileads.config;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds game attributes, stored under keys prefixed with "game_".
 */
public class EOSContext {
    private static final String GAME_PREFIX = "game_";

    private Map<String, String> attributes;

    public EOSContext() {
        this.attributes = new HashMap<String, String>();
    }

    private String getKey(String attribute) {
        return CommonUtils.concatObject(GAME_PREFIX, attribute);
    }

    public void addAttribute(String key, String value) {
        attributes.put(getKey(key), value);
    }

    /**
     * Returns the live map with prefixed keys, so addAttribute("level", "5") shows up as
     * "game_level", and changes made to the returned map alter this context.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public boolean keyExists(String key) {
        return attributes.containsKey(getKey(key));
    }

    public void removeAttribute(String key) {
        attributes.remove(getKey(key));
    }
}
