/*
 * Dagger factory that builds a carousel navigator from an activity provider, so the activity is
 * resolved when get() is called rather than when this factory is created.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogNavigator_Factory implements Factory<AchievementTiersCarouselDialogNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public AchievementTiersCarouselDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final AchievementTiersCarouselDialogNavigator get() {
        // Each call asks the provider again and returns a new navigator, so callers never share a
        // navigator instance.
        return new AchievementTiersCarouselDialogNavigator(activityProvider.get());
    }

    public static Factory<AchievementTiersCarouselDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new AchievementTiersCarouselDialogNavigator_Factory(activityProvider);
    }
}
