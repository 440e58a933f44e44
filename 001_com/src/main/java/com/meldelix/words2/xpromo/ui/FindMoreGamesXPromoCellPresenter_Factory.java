/*
 * Dagger factory that builds FindMoreGamesXPromoCellPresenter directly from four providers,
 * including one for the milestone, unlike FindMoreGamesXPromoCellPresenterFactory, whose create
 * method takes the milestone from its caller.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenter_Factory
    implements Factory<FindMoreGamesXPromoCellPresenter> {
  private final Provider<XPromoNavigator> navigatorProvider;

  private final Provider<XPromoManager> managerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The milestone must itself be obtainable from the injection graph for this factory to produce a
   * presenter.
   */
  private final Provider<XPromoMilestone> milestoneProvider;

  public FindMoreGamesXPromoCellPresenter_Factory(Provider<XPromoNavigator> navigatorProvider,
      Provider<XPromoManager> managerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<XPromoMilestone> milestoneProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.milestoneProvider = milestoneProvider;
  }

  @Override
  public FindMoreGamesXPromoCellPresenter get() {
    // Every call resolves all four providers and constructs a fresh presenter, whose constructor
    // in turn reads colors and calls setValues.
    return new FindMoreGamesXPromoCellPresenter(navigatorProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), milestoneProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as Factory<FindMoreGamesXPromoCellPresenter>.
   */
  public static Factory<FindMoreGamesXPromoCellPresenter> create(
      Provider<XPromoNavigator> navigatorProvider,
      Provider<XPromoManager> managerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<XPromoMilestone> milestoneProvider) {
    return new FindMoreGamesXPromoCellPresenter_Factory(navigatorProvider, managerProvider, taxonomyHelperProvider, milestoneProvider);
  }
}
