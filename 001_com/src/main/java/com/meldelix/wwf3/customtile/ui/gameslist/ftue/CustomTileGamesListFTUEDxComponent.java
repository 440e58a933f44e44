/*
 * Subcomponent in the PerFragment scope that injects the intro dialog, using bindings from the
 * dialog's own module and from the schedulers module.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {  CustomTileGamesListFTUEDxModule.class, SchedulersDxModule.class })
public interface CustomTileGamesListFTUEDxComponent {
    void inject(CustomTileGamesListFTUEDialogView view);
}
