/*
 * Dagger factory that builds a ProfileTileCarouselPresenter from a list of
 * ProfileCustomTileInventoryPresenter instances. Callers either keep the factory from create() and
 * call get(), which asks the provider for the list on every call, or skip providers and use
 * newProfileTileCarouselPresenter.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ProfileTileCarouselPresenter_Factory implements Factory<ProfileTileCarouselPresenter> {
  private final Provider<List<ProfileCustomTileInventoryPresenter>> inventoryPresentersProvider;

  public ProfileTileCarouselPresenter_Factory(
      Provider<List<ProfileCustomTileInventoryPresenter>> inventoryPresentersProvider) {
    this.inventoryPresentersProvider = inventoryPresentersProvider;
  }

  @Override
  public ProfileTileCarouselPresenter get() {
    // The list is fetched when get() runs, not when the factory is built, so each call sees
    // whatever the provider returns at that moment.
    return new ProfileTileCarouselPresenter(inventoryPresentersProvider.get());
  }

  public static Factory<ProfileTileCarouselPresenter> create(
      Provider<List<ProfileCustomTileInventoryPresenter>> inventoryPresentersProvider) {
    return new ProfileTileCarouselPresenter_Factory(inventoryPresentersProvider);
  }

  public static ProfileTileCarouselPresenter newProfileTileCarouselPresenter(
      List<ProfileCustomTileInventoryPresenter> inventoryPresenters) {
    return new ProfileTileCarouselPresenter(inventoryPresenters);
  }
}
