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
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Creates {@link ProfileCustomTileInventoryPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class ProfileCustomTileInventoryPresenterFactory {
  private final Provider<Integer> spanSizeProvider;
  private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;
  private final Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider;
  private final Provider<CustomTileEOSConfig> eosConfigProvider;
  private final Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;
  private final Provider<CustomTileAssetManager> assetManagerProvider;
  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;

  @Inject
  public ProfileCustomTileInventoryPresenterFactory(
      @Named("                     ") Provider<Integer> spanSizeProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider,
      Provider<GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider,
      Provider<CustomTileEOSConfig> eosConfigProvider,
      Provider<SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider,
      Provider<CustomTileAssetManager> assetManagerProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // These indices count constructor parameters, 1 to 10. In create() they count the presenter's
    // arguments, 1 to 11, so equipTilesetUseCaseProvider is 2 here but 3 there.
    this.spanSizeProvider = checkNotNull(spanSizeProvider, 1);
    this.equipTilesetUseCaseProvider = checkNotNull(equipTilesetUseCaseProvider, 2);
    this.confirmationDialogNavigatorProvider = checkNotNull(confirmationDialogNavigatorProvider, 3);
    this.getActiveTilesetUseCaseProvider = checkNotNull(getActiveTilesetUseCaseProvider, 4);
    this.getFavoriteCommonTilesetUseCaseProvider = checkNotNull(getFavoriteCommonTilesetUseCaseProvider, 5);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 6);
    this.setFavoriteTilesetUseCaseProvider = checkNotNull(setFavoriteTilesetUseCaseProvider, 7);
    this.assetManagerProvider = checkNotNull(assetManagerProvider, 8);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 9);
    this.installTrackerProvider = checkNotNull(installTrackerProvider, 10);
  }

  /**
   * Only profileTileset comes from the caller. Every other argument is fetched from a provider on
   * each call, so sharing depends on each binding's scope.
   */
  public ProfileCustomTileInventoryPresenter create(ProfileTilesets.ProfileTileset profileTileset) {
    return new ProfileCustomTileInventoryPresenter(checkNotNull(profileTileset, 1),
        spanSizeProvider.get(),
        checkNotNull(equipTilesetUseCaseProvider.get(), 3),
        checkNotNull(confirmationDialogNavigatorProvider.get(), 4),
        checkNotNull(getActiveTilesetUseCaseProvider.get(), 5),
        checkNotNull(getFavoriteCommonTilesetUseCaseProvider.get(), 6),
        checkNotNull(eosConfigProvider.get(), 7),
        checkNotNull(setFavoriteTilesetUseCaseProvider.get(), 8),
        checkNotNull(assetManagerProvider.get(), 9),
        checkNotNull(taxonomyHelperProvider.get(), 10),
        checkNotNull(installTrackerProvider.get(), 11));
  }

  /**
   * Throws NullPointerException with the 1-based index of the null argument. Otherwise the same
   * reference is returned.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
