/*
 * Provider for the dialog held by a module: get() reads the module's view field and rejects null
 * with a NullPointerException carrying a message, while the static proxy method returns the same
 * field with no null check. The module is fixed at construction, so each call returns whatever
 * that module holds at that moment.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory implements Factory<CustomTileInventoryFavoritingFTUEDialogView> {
    private final CustomTileInventoryFavoritingFTUEDxModule module;

    public CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory(CustomTileInventoryFavoritingFTUEDxModule customTileInventoryFavoritingFTUEDxModule) {
        this.module = customTileInventoryFavoritingFTUEDxModule;
    }

    @Override
    public final CustomTileInventoryFavoritingFTUEDialogView get() {
        return Preconditions.checkNotNull(this.module.view, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomTileInventoryFavoritingFTUEDialogView> create(CustomTileInventoryFavoritingFTUEDxModule customTileInventoryFavoritingFTUEDxModule) {
        return new CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory(customTileInventoryFavoritingFTUEDxModule);
    }

    /**
     * Unlike get(), this returns null if the module's view is null.
     */
    public static CustomTileInventoryFavoritingFTUEDialogView proxyProvideCustomTileInventoryFavoritingFTUEDialogView(CustomTileInventoryFavoritingFTUEDxModule customTileInventoryFavoritingFTUEDxModule) {
        return customTileInventoryFavoritingFTUEDxModule.view;
    }
}
