/*
 * Builds CustomTileInventoryFTUEDialogNavigator through Dagger's Factory interface from a provider
 * of the activity. The provider is stored at construction and is not read until get is called.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInventoryFTUEDialogNavigator_Factory implements Factory<CustomTileInventoryFTUEDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public CustomTileInventoryFTUEDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTileInventoryFTUEDialogNavigator get() {
    // The provider is asked on every call, so each new navigator receives whatever activity the
    // provider returns at that moment rather than one captured earlier.
    return new CustomTileInventoryFTUEDialogNavigator(activityProvider.get());
  }

  public static Factory<CustomTileInventoryFTUEDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new CustomTileInventoryFTUEDialogNavigator_Factory(activityProvider);
  }
}
