/*
 * Dagger subcomponent in PerFragment scope that injects CustomTileInventoryFTUEDialogView, using
 * the module that provides the view and the schedulers module.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                CustomTileInventoryFTUEDxModule.class,
                SchedulersDxModule.class
        }
)
@PerFragment
public interface CustomTileInventoryFTUEDxComponent {
    void inject(CustomTileInventoryFTUEDialogView view);
}
