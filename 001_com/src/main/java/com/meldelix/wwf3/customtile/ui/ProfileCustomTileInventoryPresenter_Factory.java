/*
 * Dagger factory that builds ProfileCustomTileInventoryPresenter from eleven providers, one per
 * constructor parameter in the same order, including a provider for the ProfileTileset itself.
 * Each get call resolves every provider afresh and passes the values to the package-private
 * constructor. The tileset, span and collaborators therefore all come from bindings, not from the
 * caller. create wraps a set of providers in this factory, while
 * newProfileCustomTileInventoryPresenter builds a presenter from ready values with no providers
 * involved.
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
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCustomTileInventoryPresenter_Factory implements Factory<ProfileCustomTileInventoryPresenter> {
  /**
   * Unlike the presenter-factory route, the tileset also comes from a provider here, so the
   * binding decides which tileset each presenter built by get shows.
   */
  private final Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider;

  /**
   * Stands for the value bound under the profile_tile_set_span name; it is boxed here and unboxed
   * when passed to the int parameter.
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

  public ProfileCustomTileInventoryPresenter_Factory(
      Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider, 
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
    // Providers are kept as given, without calling get, so resolution waits for each get call.
    this.profileTilesetProvider = profileTilesetProvider;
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
   * Arguments must follow the constructor's parameter order; a null from spanProvider would throw
   * NullPointerException when unboxed to int.
   */
  @Override
  public ProfileCustomTileInventoryPresenter get() {
    return new ProfileCustomTileInventoryPresenter(
        profileTilesetProvider.get(), 
        spanProvider.get(), 
        equipTilesetUseCaseProvider.get(), 
        confirmationDialogNavigatorProvider.get(), 
        getActiveTilesetUseCaseProvider.get(), 
        getFavoriteCommonTilesetUseCaseProvider.get(), 
        eosConfigProvider.get(), 
        setFavoriteTilesetUseCaseProvider.get(), 
        assetManagerProvider.get(), 
        taxonomyHelperProvider.get(), 
        installTrackerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called on the returned factory.
   */
  public static Factory<ProfileCustomTileInventoryPresenter> create(
      Provider<ProfileTilesets.ProfileTileset> profileTilesetProvider, 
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
    return new ProfileCustomTileInventoryPresenter_Factory(profileTilesetProvider, spanProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorProvider, getActiveTilesetUseCaseProvider, getFavoriteCommonTilesetUseCaseProvider, eosConfigProvider, setFavoriteTilesetUseCaseProvider, assetManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }

  /**
   * Takes spanSize as a plain int, so no unboxing happens on this path, and the caller passes the
   * tileset and every collaborator directly.
   */
  public static ProfileCustomTileInventoryPresenter newProfileCustomTileInventoryPresenter(ProfileTilesets.ProfileTileset profileTileset, int spanSize, EquipTilesetUseCase equipTilesetUseCase, ConfirmationDialogNavigator confirmationDialogNavigator, GetActiveTilesetUseCase getActiveTilesetUseCase, GetFavoriteCommonTilesetUseCase getFavoriteCommonTilesetUseCase, CustomTileEOSConfig eosConfig, SetFavoriteTilesetUseCase setFavoriteTilesetUseCase, CustomTileAssetManager assetManager, CustomTileTaxonomyHelper taxonomyHelper, Words2InstallTracker installTracker) {
    return new ProfileCustomTileInventoryPresenter(profileTileset, spanSize, equipTilesetUseCase, confirmationDialogNavigator, getActiveTilesetUseCase, getFavoriteCommonTilesetUseCase, eosConfig, setFavoriteTilesetUseCase, assetManager, taxonomyHelper, installTracker);
  }
}
