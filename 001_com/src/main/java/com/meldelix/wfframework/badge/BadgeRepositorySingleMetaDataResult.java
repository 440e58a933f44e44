/*
 * Sync-result subclass whose badgeMetaData() returns the metadata passed to its constructor. This
 * lets one locally held BadgeMetaData pass through code that expects a BadgeMetaDatasSyncResult.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;

/**
 * Wraps a single already-parsed metadata object so it can be passed where a sync result is
 * expected.
 */
final class BadgeRepositorySingleMetaDataResult extends BadgeMetaDatasSyncResult {
    final BadgeRepository repository;
    final BadgeMetaDatasSyncResult.BadgeMetaData data;

    BadgeRepositorySingleMetaDataResult(final BadgeRepository badgeRepository, final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData)
    {
        super();
        repository = badgeRepository;
        data = badgeMetaData;
    }

    /**
     * Only this accessor is overridden, and it returns the same object on every call.
     */
    @Override
    public final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData() {
        return data;
    }
}
