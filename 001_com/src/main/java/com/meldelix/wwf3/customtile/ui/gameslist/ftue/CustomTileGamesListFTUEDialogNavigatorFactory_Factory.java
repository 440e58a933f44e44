/*
 * Supplies CustomTileGamesListFTUEDialogNavigatorFactory to the dependency graph. That factory has
 * no dependencies, so one shared instance of this class serves every request.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import dagger.internal.Factory;

public final class CustomTileGamesListFTUEDialogNavigatorFactory_Factory
        implements Factory<CustomTileGamesListFTUEDialogNavigatorFactory> {
    private static final CustomTileGamesListFTUEDialogNavigatorFactory_Factory INSTANCE =
            new CustomTileGamesListFTUEDialogNavigatorFactory_Factory();

    @Override
    public final CustomTileGamesListFTUEDialogNavigatorFactory get() {
        // Each call still builds a new navigator factory.
        return new CustomTileGamesListFTUEDialogNavigatorFactory();
    }

    public static Factory<CustomTileGamesListFTUEDialogNavigatorFactory> create() {
        return INSTANCE;
    }
}
