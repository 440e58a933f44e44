/*
 * Dagger factory for BadgeMapper: create() returns one shared factory, while get() and
 * newBadgeMapper() each build a new mapper, which needs no dependencies.
 */
package com.meldelix.words2.badge.domain;

import dagger.internal.Factory;

public final class BadgeMapper_Factory implements Factory<BadgeMapper> {
    private static final BadgeMapper_Factory INSTANCE = new BadgeMapper_Factory();

    @Override
    public final BadgeMapper get() {
        return new BadgeMapper();
    }

    public static Factory<BadgeMapper> create() {
        return INSTANCE;
    }

    public static BadgeMapper newBadgeMapper() {
        return new BadgeMapper();
    }
}
