/*
 * Fills the injected config field of the inventory view holder. create wraps a provider in an
 * injector. Each injectMembers call takes one config from the provider and writes it through the
 * static helper.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCustomTileInventoryViewHolder_MembersInjector implements MembersInjector<ProfileCustomTileInventoryViewHolder> {
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public ProfileCustomTileInventoryViewHolder_MembersInjector(
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  public static MembersInjector<ProfileCustomTileInventoryViewHolder> create(
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new ProfileCustomTileInventoryViewHolder_MembersInjector(customTileEOSConfigProvider);
  }

  @Override
  public void injectMembers(ProfileCustomTileInventoryViewHolder instance) {
    injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is why the field can't be private.
   */
  public static void injectMCustomTileEOSConfig(ProfileCustomTileInventoryViewHolder instance,
      CustomTileEOSConfig mCustomTileEOSConfig) {
    instance.mCustomTileEOSConfig = mCustomTileEOSConfig;
  }
}
