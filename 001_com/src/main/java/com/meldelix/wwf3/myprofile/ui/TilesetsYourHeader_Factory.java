/*
 * Dagger factory for TilesetsYourHeader. It reaches the package-private constructor because both
 * types share a package. It keeps providers for the settings navigator, the taxonomy helper and
 * CustomTileEOSConfig, and get() reads all three on each call. The header consults the config only
 * inside its constructor, so each header keeps the button state that held when it was built.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesetsYourHeader_Factory implements Factory<TilesetsYourHeader> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CustomTileEOSConfig> configProvider;

  public TilesetsYourHeader_Factory(
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<CustomTileEOSConfig> configProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TilesetsYourHeader get() {
    // Each call builds a new header, so a config change is picked up only by headers created after
    // it.
    return new TilesetsYourHeader(settingsNavigatorProvider.get(), taxonomyHelperProvider.get(), configProvider.get());
  }

  public static Factory<TilesetsYourHeader> create(
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<CustomTileEOSConfig> configProvider) {
    return new TilesetsYourHeader_Factory(settingsNavigatorProvider, taxonomyHelperProvider, configProvider);
  }

  /**
   * Builds a header straight from instances, for callers that do not go through providers.
   */
  public static TilesetsYourHeader newTilesetsYourHeader(SettingsNavigator settingsNavigator,
      CustomTileTaxonomyHelper taxonomyHelper, CustomTileEOSConfig customTileEOSConfig) {
    return new TilesetsYourHeader(settingsNavigator, taxonomyHelper, customTileEOSConfig);
  }
}
