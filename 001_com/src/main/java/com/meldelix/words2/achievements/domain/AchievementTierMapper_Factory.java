/*
 * Dagger factory for the dependency-free AchievementTierMapper: create always returns one shared
 * factory, while get makes a new mapper each time.
 */
package com.meldelix.words2.achievements.domain;

import dagger.internal.Factory;

public final class AchievementTierMapper_Factory implements Factory<AchievementTierMapper> {
    private static final AchievementTierMapper_Factory INSTANCE = new AchievementTierMapper_Factory();

    @Override
    public final AchievementTierMapper get() {
        return new AchievementTierMapper();
    }

    public static Factory<AchievementTierMapper> create() {
        return INSTANCE;
    }
}
