/*
 * Subcomponent scoped per fragment that injects the FTUE dialog, drawing on the dialog module and
 * the schedulers module.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {
                CustomTileInventoryFavoritingFTUEDxModule.class,
                SchedulersDxModule.class
        }
)
public interface CustomTileInventoryFavoritingFTUEDxComponent {
    void inject(CustomTileInventoryFavoritingFTUEDialogView dialogView);
}
