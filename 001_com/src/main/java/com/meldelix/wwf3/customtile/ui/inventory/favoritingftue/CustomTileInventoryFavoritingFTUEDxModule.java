/*
 * Module that holds the dialog instance it was built with and provides it, scoped per fragment, so
 * the presenter is created around that same dialog.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomTileInventoryFavoritingFTUEDxModule {
    CustomTileInventoryFavoritingFTUEDialogView view;

    CustomTileInventoryFavoritingFTUEDxModule(CustomTileInventoryFavoritingFTUEDialogView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    CustomTileInventoryFavoritingFTUEDialogView provideCustomTileInventoryFavoritingFTUEDialogView() {
        return this.view;
    }
}
