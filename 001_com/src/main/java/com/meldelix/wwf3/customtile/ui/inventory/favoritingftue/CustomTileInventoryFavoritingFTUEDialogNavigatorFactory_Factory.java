/*
 * Provider for the navigator factory: create() always hands out one shared, stateless instance of
 * this provider, while each get() call still builds a fresh navigator factory with no arguments.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import dagger.internal.Factory;

public final class CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> {
    private static final CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory INSTANCE = new CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory();

    @Override
    public final CustomTileInventoryFavoritingFTUEDialogNavigatorFactory get() {
        return new CustomTileInventoryFavoritingFTUEDialogNavigatorFactory();
    }

    public static Factory<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> create() {
        return INSTANCE;
    }
}
