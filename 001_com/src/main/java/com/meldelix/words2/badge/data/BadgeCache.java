package com.meldelix.words2.badge.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory cache of badges in front of the database, keyed by id.
 */
@Singleton
public class BadgeCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so get and put skip nulls.
     */
    final Map<Long, Badge> cache = new ConcurrentHashMap<>();

    @Inject
    public BadgeCache() {
    }

    public Badge get(Long key) {
        return key == null ? null : cache.get(key);
    }

    public void put(Badge value) {
        if (value != null) {
            // A later badge with the same id replaces the earlier one.
            cache.put(value.getId(), value);
        }
    }
}
