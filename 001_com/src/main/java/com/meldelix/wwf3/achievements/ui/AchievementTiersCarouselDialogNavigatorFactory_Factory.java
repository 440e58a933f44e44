/*
 * Dagger factory for the navigator factory: create() always returns one shared, stateless instance
 * of itself, while each get() constructs a new navigator factory, since that class takes no
 * dependencies.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDialogNavigatorFactory_Factory implements Factory<AchievementTiersCarouselDialogNavigatorFactory> {
    private static final AchievementTiersCarouselDialogNavigatorFactory_Factory INSTANCE = new AchievementTiersCarouselDialogNavigatorFactory_Factory();

    @Override
    public final AchievementTiersCarouselDialogNavigatorFactory get() {
        return new AchievementTiersCarouselDialogNavigatorFactory();
    }

    public static Factory<AchievementTiersCarouselDialogNavigatorFactory> create() {
        return INSTANCE;
    }
}
