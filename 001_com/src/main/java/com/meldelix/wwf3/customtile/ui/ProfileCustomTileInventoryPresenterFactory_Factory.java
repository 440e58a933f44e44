/*
 * Dagger factory for ProfileCustomTileInventoryPresenterFactory, the presenter factory declared
 * through @AutoFactory on the presenter. It holds ten providers, one for each presenter parameter
 * marked @Provided. It passes the providers themselves, not their values, so the created factory
 * resolves collaborators when it builds a presenter. The ProfileTileset has no provider here
 * because it is the one unmarked parameter, which the caller of the created factory supplies for
 * each presenter.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCustomTileInventoryPresenterFactory_Factory implements Factory<ProfileCustomTileInventoryPresenterFactory> {
  /**
   * Stands for the value bound under the profile_tile_set_span name; this class never reads it and
   * only passes it on.
   */
  private final Provider<Integer> spanProvider;

  private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

  private final Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider;

  private final Provider<CustomTileEOSConfig> eosConfigProvider;

  private final Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;

  private final Provider<CustomTileAssetManager> assetManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  public ProfileCustomTileInventoryPresenterFactory_Factory(
      Provider<Integer> spanProvider, 
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider, 
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, 
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider, 
      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider, 
      Provider<CustomTileEOSConfig> eosConfigProvider, 
      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider, 
      Provider<CustomTileAssetManager> assetManagerProvider, 
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider, 
      Provider<Words2InstallTracker> installTrackerProvider) {
    // Only stores the providers; none is resolved in this constructor.
    this.spanProvider = spanProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.getActiveTilesetUseCaseProvider = getActiveTilesetUseCaseProvider;
    this.getFavoriteCommonTilesetUseCaseProvider = getFavoriteCommonTilesetUseCaseProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.setFavoriteTilesetUseCaseProvider = setFavoriteTilesetUseCaseProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * Builds a new presenter factory on each call, but no provider's get is called here, so nothing
   * behind the providers is created at this point.
   */
  @Override
  public ProfileCustomTileInventoryPresenterFactory get() {
    // The same provider objects go to every factory this class returns, so all of them draw from
    // the same bindings.
    return new ProfileCustomTileInventoryPresenterFactory(
        spanProvider, 
        equipTilesetUseCaseProvider, 
        confirmationDialogNavigatorProvider, 
        getActiveTilesetUseCaseProvider, 
        getFavoriteCommonTilesetUseCaseProvider, 
        eosConfigProvider, 
        setFavoriteTilesetUseCaseProvider, 
        assetManagerProvider, 
        taxonomyHelperProvider, 
        installTrackerProvider);
  }

  /**
   * The providers given here are exactly the ones every factory from get receives.
   */
  public static Factory<ProfileCustomTileInventoryPresenterFactory> create(
      Provider<Integer> spanProvider, 
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider, 
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, 
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider, 
      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider, 
      Provider<CustomTileEOSConfig> eosConfigProvider, 
      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider, 
      Provider<CustomTileAssetManager> assetManagerProvider, 
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider, 
      Provider<Words2InstallTracker> installTrackerProvider) {
    return new ProfileCustomTileInventoryPresenterFactory_Factory(spanProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorProvider, getActiveTilesetUseCaseProvider, getFavoriteCommonTilesetUseCaseProvider, eosConfigProvider, setFavoriteTilesetUseCaseProvider, assetManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }
}
