/*
 * Supplies CustomTileGamesListFTUEDialogNavigator to the dependency graph. It holds a provider for
 * the activity, not the activity itself.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileGamesListFTUEDialogNavigator_Factory
        implements Factory<CustomTileGamesListFTUEDialogNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public CustomTileGamesListFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final CustomTileGamesListFTUEDialogNavigator get() {
        // The activity is requested on every get call, so each navigator binds to whatever
        // activity the provider returns at that moment. The static create method is a shortcut for
        // the constructor.
        return new CustomTileGamesListFTUEDialogNavigator(activityProvider.get());
    }

    public static Factory<CustomTileGamesListFTUEDialogNavigator> create(
            Provider<Words2UXBaseActivity> activityProvider) {
        return new CustomTileGamesListFTUEDialogNavigator_Factory(activityProvider);
    }
}
