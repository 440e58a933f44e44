/*
 * Supplies DebugShowInventoryFTUEPresenter instances from two providers, one for the inventory
 * FTUE navigator factory and one for the application. Each get resolves both providers and builds
 * a new presenter. The static create only wraps the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowInventoryFTUEPresenter_Factory implements Factory<DebugShowInventoryFTUEPresenter> {
  private final Provider<CustomTileInventoryFTUEDialogNavigatorFactory>
      navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public DebugShowInventoryFTUEPresenter_Factory(
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugShowInventoryFTUEPresenter get() {
    // Resolves the navigator factory, then the application, and returns a new presenter each call.
    return new DebugShowInventoryFTUEPresenter(
        navigatorFactoryProvider.get(),
        applicationProvider.get());
  }

  public static Factory<DebugShowInventoryFTUEPresenter> create(
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider) {
    // Stores the providers in a new factory without resolving them.
    return new DebugShowInventoryFTUEPresenter_Factory(navigatorFactoryProvider, applicationProvider);
  }
}
