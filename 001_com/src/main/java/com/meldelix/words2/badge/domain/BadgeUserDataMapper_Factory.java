/*
 * Dagger factory for BadgeUserDataMapper: create() returns one static factory instance, while
 * get() and newBadgeUserDataMapper() each construct a new, dependency-free mapper.
 */
package com.meldelix.words2.badge.domain;

import dagger.internal.Factory;

public final class BadgeUserDataMapper_Factory implements Factory<BadgeUserDataMapper> {
    private static final BadgeUserDataMapper_Factory INSTANCE = new BadgeUserDataMapper_Factory();

    @Override
    public final BadgeUserDataMapper get() {
        return new BadgeUserDataMapper();
    }

    public static Factory<BadgeUserDataMapper> create() {
        return INSTANCE;
    }

    public static BadgeUserDataMapper newBadgeUserDataMapper() {
        return new BadgeUserDataMapper();
    }
}
