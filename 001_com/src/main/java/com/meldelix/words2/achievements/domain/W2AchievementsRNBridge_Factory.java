/*
 * Stateless injection factory: create() always returns the one shared INSTANCE, while each get()
 * constructs a new bridge.
 */
package com.meldelix.words2.achievements.domain;

import dagger.internal.Factory;

public final class W2AchievementsRNBridge_Factory implements Factory<W2AchievementsRNBridge> {
    private static final W2AchievementsRNBridge_Factory INSTANCE = new W2AchievementsRNBridge_Factory();

    @Override
    public final W2AchievementsRNBridge get() {
        return new W2AchievementsRNBridge();
    }

    public static Factory<W2AchievementsRNBridge> create() {
        return INSTANCE;
    }
}
