/*
 * Dagger factory that builds FindMoreGamesXPromoCellPresenterFactory. It passes on the three
 * providers themselves rather than their values, so the navigator, manager and taxonomy helper are
 * resolved only when a presenter is created.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenterFactory_Factory
    implements Factory<FindMoreGamesXPromoCellPresenterFactory> {
  private final Provider<XPromoNavigator> navigatorProvider;

  private final Provider<XPromoManager> managerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  public FindMoreGamesXPromoCellPresenterFactory_Factory(
      Provider<XPromoNavigator> navigatorProvider,
      Provider<XPromoManager> managerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FindMoreGamesXPromoCellPresenterFactory get() {
    // Returns a new factory on every call; no instance is cached here.
    return new FindMoreGamesXPromoCellPresenterFactory(navigatorProvider, managerProvider, taxonomyHelperProvider);
  }

  /**
   * Static equivalent of the constructor, wrapping the three providers in a new factory.
   */
  public static Factory<FindMoreGamesXPromoCellPresenterFactory> create(
      Provider<XPromoNavigator> navigatorProvider,
      Provider<XPromoManager> managerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    return new FindMoreGamesXPromoCellPresenterFactory_Factory(navigatorProvider, managerProvider, taxonomyHelperProvider);
  }
}
