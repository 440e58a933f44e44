/*
 * Builds CustomTileInventoryFTUEDialogNavigator for an activity the caller passes in, so an
 * injected factory can make a navigator for whichever activity needs one.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileInventoryFTUEDialogNavigatorFactory {
    @Inject public CustomTileInventoryFTUEDialogNavigatorFactory() {
    }

    /**
     * Each call returns a new navigator bound to the given activity.
     */
    public final CustomTileInventoryFTUEDialogNavigator create(final Words2UXBaseActivity activity) {
        return new CustomTileInventoryFTUEDialogNavigator(
                activity);
    }
}
