package com.meldelix.words2.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small helpers over maps.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** One map holding the entries of all the given maps; a later map's entry wins over an earlier one's. */
    @SafeVarargs
    public static <K, V> Map<K, V> combine(Map<? extends K, ? extends V>... maps) {
        // LinkedHashMap keeps first-insertion order: a key seen again in a later map takes the
        // later value but keeps its first position. With no maps, or only null ones, the result is
        // an empty map the caller may still fill. The array itself must not be null, or the loop
        // throws.
        Map<K, V> combined = new LinkedHashMap<>();
        for (Map<? extends K, ? extends V> map : maps) {
            // Null maps are skipped rather than handed to putAll.
            if (map != null) {
                combined.putAll(map);
            }
        }
        return combined;
    }

    /** The number under key, or defaultValue when there is none. */
    public static long getLong(Map<String, ?> map, String key, long defaultValue) {
        // A null map reads the same as an absent key.
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            // Fractions are cut toward zero: 2.9 gives 2 and -2.9 gives -2.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Only a plain decimal integer parses: "42" gives 42, while "42.0" or " 42" falls
                // back to the default.
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        // Any other type, such as a Boolean, and a missing key both give the default.
        return defaultValue;
    }
}
