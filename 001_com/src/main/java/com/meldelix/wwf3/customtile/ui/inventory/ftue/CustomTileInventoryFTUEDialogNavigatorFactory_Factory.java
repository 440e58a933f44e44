/*
 * Supplies CustomTileInventoryFTUEDialogNavigatorFactory through Dagger's Factory interface; that
 * class needs no dependencies, so one shared factory instance serves every request.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import dagger.internal.Factory;

public final class CustomTileInventoryFTUEDialogNavigatorFactory_Factory implements Factory<CustomTileInventoryFTUEDialogNavigatorFactory> {
  private static final CustomTileInventoryFTUEDialogNavigatorFactory_Factory
      INSTANCE = new CustomTileInventoryFTUEDialogNavigatorFactory_Factory();

  @Override
  public CustomTileInventoryFTUEDialogNavigatorFactory get() {
    // Each get returns a new navigator factory, while create always returns the same INSTANCE.
    return new CustomTileInventoryFTUEDialogNavigatorFactory();
  }

  public static Factory<CustomTileInventoryFTUEDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
