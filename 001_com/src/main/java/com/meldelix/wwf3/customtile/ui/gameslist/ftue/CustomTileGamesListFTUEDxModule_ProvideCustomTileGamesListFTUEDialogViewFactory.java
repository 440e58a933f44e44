/*
 * Exposes the view stored in the module as a factory for the dependency graph.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory
        implements Factory<CustomTileGamesListFTUEDialogView> {
    private final CustomTileGamesListFTUEDxModule module;

    public CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory(
            CustomTileGamesListFTUEDxModule module) {
        this.module = module;
    }

    @Override
    public final CustomTileGamesListFTUEDialogView get() {
        // If the module's view is null, this throws a NullPointerException with this message, and
        // the null never reaches the presenter.
        return Preconditions.checkNotNull(
                module.view, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomTileGamesListFTUEDialogView>
            create(CustomTileGamesListFTUEDxModule module) {
        return new CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory(
                module);
    }

    public static CustomTileGamesListFTUEDialogView
            proxyProvideCustomTileGamesListFTUEDialogView(CustomTileGamesListFTUEDxModule instance) {
        // Unlike get, this reads the field directly and does no null check.
        return instance.view;
    }
}
