/*
 * Builds navigators from an activity provider and asks that provider for the activity only when
 * get() runs. Each navigator is bound to whatever activity the provider returns at that moment.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListFtueDialogNavigator_Factory implements Factory<AchievementsListFtueDialogNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public AchievementsListFtueDialogNavigator_Factory(Provider<Words2UXBaseActivity> provider) {
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public final AchievementsListFtueDialogNavigator get() {
        // Each call makes a new navigator and queries the activity provider again rather than
        // reusing an earlier activity.
        return new AchievementsListFtueDialogNavigator(this.activityProvider.get());
    }

    public static Factory<AchievementsListFtueDialogNavigator> create(Provider<Words2UXBaseActivity> provider) {
        // Only wraps the provider, so no activity is resolved here.
        return new AchievementsListFtueDialogNavigator_Factory(provider);
    }
}
