/*
 * Creates banner cell presenters from a view model supplied by the caller, plus a taxonomy helper
 * and a state manager resolved from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public W3SoloSeriesBannerCellPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    public final W3SoloSeriesBannerCellPresenter create(W3SoloSeriesBannerCellViewModel viewModel) {
        // Both providers are resolved on every create call, in argument order. Each presenter
        // therefore receives whatever instances their scopes yield at that time rather than a pair
        // fixed when the factory was built.
        return new W3SoloSeriesBannerCellPresenter(viewModel, taxonomyHelperProvider.get(), stateManagerProvider.get());
    }
}
