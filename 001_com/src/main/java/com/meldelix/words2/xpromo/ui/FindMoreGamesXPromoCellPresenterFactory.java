/*
 * Creates FindMoreGamesXPromoCellPresenter instances for a given milestone, taking the navigator,
 * manager and taxonomy helper from injected providers. The milestone comes from the caller, not
 * from the injection graph.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenterFactory {
  private final Provider<XPromoNavigator> navigatorProvider;

  private final Provider<XPromoManager> managerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public FindMoreGamesXPromoCellPresenterFactory(
      Provider<XPromoNavigator> navigatorProvider, Provider<XPromoManager> managerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call asks every provider again, so scoping in the injection graph decides whether
   * presenters share those objects; only the milestone necessarily differs between calls.
   */
  public final FindMoreGamesXPromoCellPresenter create(XPromoMilestone milestone) {
    return new FindMoreGamesXPromoCellPresenter(navigatorProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), milestone);
  }
}
