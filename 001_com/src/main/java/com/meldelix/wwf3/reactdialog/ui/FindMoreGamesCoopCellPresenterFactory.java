/*
 * Builds co-op cell presenters on demand. Dagger injects one provider per dependency, and each
 * create() call asks every provider for a value and passes the values to a new
 * FindMoreGamesCoopCellPresenter.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory {
  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  private final Provider<CoopEOSConfig> configProvider;

  private final Provider<CoopTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public FindMoreGamesCoopCellPresenterFactory(
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopEOSConfig> configProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.configProvider = configProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * The providers are resolved here, not in the constructor, so each presenter gets whatever the
   * providers return at the moment the dialog asks for a cell.
   */
  public final FindMoreGamesCoopCellPresenter create() {
    return new FindMoreGamesCoopCellPresenter(navigatorProvider.get(), configProvider.get(), taxonomyHelperProvider.get());
  }
}
