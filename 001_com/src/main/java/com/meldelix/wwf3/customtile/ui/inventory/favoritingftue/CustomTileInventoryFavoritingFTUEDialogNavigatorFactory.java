/*
 * Factory with no dependencies of its own that builds a new navigator on each call for whatever
 * activity the caller passes, so one injected factory can serve many activities.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileInventoryFavoritingFTUEDialogNavigatorFactory {
    @Inject
    public CustomTileInventoryFavoritingFTUEDialogNavigatorFactory() {
    }

    public final CustomTileInventoryFavoritingFTUEDialogNavigator create(
            Words2UXBaseActivity activity) {
        return new CustomTileInventoryFavoritingFTUEDialogNavigator(activity);
    }
}
