package com.meldelix.words2.badge.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory cache of badge user data in front of the database, keyed by unique id.
 */
@Singleton
public class BadgeUserDataCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so get and put skip nulls.
     */
    final Map<String, BadgeUserData> cache = new ConcurrentHashMap<>();

    @Inject
    public BadgeUserDataCache() {
    }

    public BadgeUserData get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(BadgeUserData value) {
        if (value != null) {
            // A later entry with the same unique id replaces the earlier one.
            cache.put(value.getUniqueId(), value);
        }
    }
}
