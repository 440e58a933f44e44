/*
 * Supplies CustomTileInventoryFTUEDialogView through Dagger's Factory interface by calling the
 * module's provider method. It also offers a static proxy that calls the same method directly.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory
    implements Factory<CustomTileInventoryFTUEDialogView> {
  private final CustomTileInventoryFTUEDxModule module;

  public CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory(
      CustomTileInventoryFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public CustomTileInventoryFTUEDialogView get() {
    // A null from the module throws NullPointerException with this message, because the provider
    // method is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideCustomTileInventoryFTUEDialogView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileInventoryFTUEDialogView>
      create(CustomTileInventoryFTUEDxModule module) {
    return new CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory(
        module);
  }

  /** Proxies {@link CustomTileInventoryFTUEDxModule#provideCustomTileInventoryFTUEDialogView()}. */
  public static CustomTileInventoryFTUEDialogView proxyProvideCustomTileInventoryFTUEDialogView(
      CustomTileInventoryFTUEDxModule instance) {
    // Unlike get, the proxy returns the module's result without checking it for null.
    return instance.provideCustomTileInventoryFTUEDialogView();
  }
}
