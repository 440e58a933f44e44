/*
 * Provider that builds a navigator from an activity supplied by another provider. The activity
 * provider is stored at construction and queried again on every get(), so each navigator receives
 * whatever activity that provider returns at that moment rather than a cached one.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFavoritingFTUEDialogNavigator_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public CustomTileInventoryFavoritingFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public final CustomTileInventoryFavoritingFTUEDialogNavigator get() {
        return new CustomTileInventoryFavoritingFTUEDialogNavigator(this.activityProvider.get());
    }

    public static Factory<CustomTileInventoryFavoritingFTUEDialogNavigator> create(Provider<Words2UXBaseActivity> provider) {
        return new CustomTileInventoryFavoritingFTUEDialogNavigator_Factory(provider);
    }
}
