/*
 * Creates solo-series cell presenters on demand. The constructor only keeps the three Dagger
 * providers, and create() resolves all of them and builds a new
 * FindMoreGamesSoloSeriesCellPresenter.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory {
  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public FindMoreGamesSoloSeriesCellPresenterFactory(
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  public final FindMoreGamesSoloSeriesCellPresenter create() {
    // The argument order matches the presenter constructor: navigator, then state manager, then
    // tracking helper. The providers are queried anew on every call.
    return new FindMoreGamesSoloSeriesCellPresenter(navigatorProvider.get(), stateManagerProvider.get(), taxonomyHelperProvider.get());
  }
}
