/*
 * Dagger module that provides the single view it was built with, so the presenter receives the
 * dialog view that asked for injection.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomTileInventoryFTUEDxModule {
    CustomTileInventoryFTUEDialogView view;

    CustomTileInventoryFTUEDxModule(CustomTileInventoryFTUEDialogView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public CustomTileInventoryFTUEDialogView provideCustomTileInventoryFTUEDialogView() {
        // Returns the stored view, which must not be null because the provider method is not
        // marked Nullable.
        return view;
    }
}
