/*
 * Dagger factory for BadgeMetaDataMapper: create() returns a single shared factory instance, and
 * get() and newBadgeMetaDataMapper() each construct a new mapper, which takes no dependencies.
 */
package com.meldelix.words2.badge.domain;

import dagger.internal.Factory;

public final class BadgeMetaDataMapper_Factory implements Factory<BadgeMetaDataMapper> {
    private static final BadgeMetaDataMapper_Factory INSTANCE = new BadgeMetaDataMapper_Factory();

    @Override
    public final BadgeMetaDataMapper get() {
        return new BadgeMetaDataMapper();
    }

    public static Factory<BadgeMetaDataMapper> create() {
        return INSTANCE;
    }

    public static BadgeMetaDataMapper newBadgeMetaDataMapper() {
        return new BadgeMetaDataMapper();
    }
}
