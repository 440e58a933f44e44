/*
 * Supplies GameplaySettingsSection to dependency injection through Dagger's Factory interface,
 * holding one provider for the tile config and one for the custom tiles presenter. get reads both
 * providers and builds a new section, create builds the factory from the providers, and
 * newGameplaySettingsSection builds a section directly from values already at hand.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplaySettingsSection_Factory implements Factory<GameplaySettingsSection> {
  private final Provider<CustomTileEOSConfig> tileConfigProvider;

  private final Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider;

  public GameplaySettingsSection_Factory(
      Provider<CustomTileEOSConfig> tileConfigProvider,
      Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider) {
    this.tileConfigProvider = tileConfigProvider;
    this.customTilesPresenterProvider = customTilesPresenterProvider;
  }

  @Override
  public final GameplaySettingsSection get() {
    return new GameplaySettingsSection(
        tileConfigProvider.get(), customTilesPresenterProvider.get());
  }

  public static Factory<GameplaySettingsSection> create(
      Provider<CustomTileEOSConfig> tileConfigProvider,
      Provider<CustomTilesSettingsPresenter> customTilesPresenterProvider) {
    return new GameplaySettingsSection_Factory(tileConfigProvider, customTilesPresenterProvider);
  }

  /**
   * Public, while the section's constructor is package-private, so callers outside this package
   * can build a section from ready values without going through providers.
   */
  public static GameplaySettingsSection newGameplaySettingsSection(
      CustomTileEOSConfig customTileEOSConfig,
      CustomTilesSettingsPresenter customTilesSettingsPresenter) {
    return new GameplaySettingsSection(customTileEOSConfig, customTilesSettingsPresenter);
  }
}
