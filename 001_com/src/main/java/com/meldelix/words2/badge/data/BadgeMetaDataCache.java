package com.meldelix.words2.badge.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory cache of badge metadata in front of the database, keyed by user id.
 */
@Singleton
public class BadgeMetaDataCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so get and put skip nulls.
     */
    final Map<Long, BadgeMetaData> cache = new ConcurrentHashMap<>();

    @Inject
    public BadgeMetaDataCache() {
    }

    public BadgeMetaData get(Long key) {
        return key == null ? null : cache.get(key);
    }

    public void put(BadgeMetaData value) {
        if (value != null) {
            // A later entry for the same user replaces the earlier one.
            cache.put(value.getUserId(), value);
        }
    }
}
