/*
 * Debug button that opens the custom-tile inventory FTUE dialog on the current activity. It has
 * the same shape as the games-list FTUE button, differing only in the navigator factory type and
 * the label resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowInventoryFTUEPresenter extends DebugMenuButtonPresenter {

    private CustomTileInventoryFTUEDialogNavigatorFactory navigatorFactory;

    private Words2Application application;

    @Inject
    public DebugShowInventoryFTUEPresenter(
            CustomTileInventoryFTUEDialogNavigatorFactory navigatorFactory,
            Words2Application application) {
        super(R.string.debug_custom_tiles_show_inventory_ftue);
        this.navigatorFactory = navigatorFactory;
        this.application = application;
    }

    @Override
    public void onButtonClicked() {
        // Passes null as the navigator's data, so this dialog is shown without any input. The
        // activity is fetched on each click rather than stored.
        navigatorFactory.create(application.getCurrentActivity()).execute(null);
    }
}
