/*
 * Dagger factory that creates a new ProfileInventoryTooltipBannerPresenter on every get, using the
 * values its two providers return at that moment.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInventoryTooltipBannerPresenter_Factory implements Factory<ProfileInventoryTooltipBannerPresenter> {
  private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public ProfileInventoryTooltipBannerPresenter_Factory(
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider) {
    this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
    this.customTileManagerProvider = customTileManagerProvider;
  }

  @Override
  public ProfileInventoryTooltipBannerPresenter get() {
    // Argument order matches the presenter constructor, with the active-tileset use case first and
    // then the tile manager.
    return new ProfileInventoryTooltipBannerPresenter(getActiveTilesetUseCaseProvider.get(), customTileManagerProvider.get());
  }

  /**
   * Wraps the given providers in a new factory on every call.
   */
  public static Factory<ProfileInventoryTooltipBannerPresenter> create(
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider) {
    return new ProfileInventoryTooltipBannerPresenter_Factory(getActiveTilesetUseCaseProvider, customTileManagerProvider);
  }
}
