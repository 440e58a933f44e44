/*
 * Dagger factory for CommonTilesetsHeader, built from a CommonTilesetInfoNavigator and a
 * CustomTileTaxonomyHelper. get() asks both providers on every call and passes the results to the
 * constructor. create() only wraps the two providers. newTilesetsInProgressCommonHeader builds the
 * header from ready instances without any provider.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf2.free.CommonTilesetsHeader;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.ui.infodialog.CommonTilesetInfoNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TilesetsInProgressCommonHeader_Factory implements Factory<CommonTilesetsHeader> {
  private final Provider<CommonTilesetInfoNavigator> navigatorProvider;

  private final Provider<CustomTileTaxonomyHelper> helperProvider;

  public TilesetsInProgressCommonHeader_Factory(
      Provider<CommonTilesetInfoNavigator> navigatorProvider,
      Provider<CustomTileTaxonomyHelper> helperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CommonTilesetsHeader get() {
    // Both dependencies are resolved only when get() runs, never when the factory is constructed.
    // Each call yields a new header.
    return new CommonTilesetsHeader(navigatorProvider.get(), helperProvider.get());
  }

  public static Factory<CommonTilesetsHeader> create(
      Provider<CommonTilesetInfoNavigator> navigatorProvider,
      Provider<CustomTileTaxonomyHelper> helperProvider) {
    return new TilesetsInProgressCommonHeader_Factory(navigatorProvider, helperProvider);
  }

  public static CommonTilesetsHeader newTilesetsInProgressCommonHeader(
      CommonTilesetInfoNavigator navigator, CustomTileTaxonomyHelper helper) {
    return new CommonTilesetsHeader(navigator, helper);
  }
}
