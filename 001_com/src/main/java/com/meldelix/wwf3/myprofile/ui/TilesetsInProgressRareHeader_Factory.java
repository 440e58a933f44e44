/*
 * Dagger factory for RareTilesetsHeader, built from a RareTilesetInfoNavigator and a
 * CustomTileTaxonomyHelper. get() pulls both from their providers on every call. create() wraps
 * the providers, and newTilesetsInProgressRareHeader takes ready instances instead.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf2.free.RareTilesetsHeader;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.ui.infodialog.RareTilesetInfoNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesetsInProgressRareHeader_Factory implements Factory<RareTilesetsHeader> {
  private final Provider<RareTilesetInfoNavigator> navigatorProvider;

  private final Provider<CustomTileTaxonomyHelper> helperProvider;

  public TilesetsInProgressRareHeader_Factory(
      Provider<RareTilesetInfoNavigator> navigatorProvider,
      Provider<CustomTileTaxonomyHelper> helperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RareTilesetsHeader get() {
    // Each get() yields a new header. Whether the navigator and helper are shared between headers
    // depends on how their providers are scoped.
    return new RareTilesetsHeader(navigatorProvider.get(), helperProvider.get());
  }

  public static Factory<RareTilesetsHeader> create(
      Provider<RareTilesetInfoNavigator> navigatorProvider,
      Provider<CustomTileTaxonomyHelper> helperProvider) {
    return new TilesetsInProgressRareHeader_Factory(navigatorProvider, helperProvider);
  }

  public static RareTilesetsHeader newTilesetsInProgressRareHeader(
      RareTilesetInfoNavigator navigator, CustomTileTaxonomyHelper helper) {
    return new RareTilesetsHeader(navigator, helper);
  }
}
