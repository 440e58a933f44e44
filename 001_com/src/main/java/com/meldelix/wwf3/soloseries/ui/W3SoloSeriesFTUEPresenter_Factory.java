/*
 * Builds the introduction presenter from six providers: the view, logging helper, series manager,
 * repository, event config and UI state manager. The static create method and the constructor only
 * store the providers; each get call builds a new presenter from a fresh get on every provider.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesFTUEPresenter_Factory implements Factory<W3SoloSeriesFTUEPresenter> {
    private final Provider<W3SoloSeriesFTUEView> viewProvider;
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3SoloSeriesManager> seriesManagerProvider;
    private final Provider<W3SoloSeriesRepository> repositoryProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    public W3SoloSeriesFTUEPresenter_Factory(Provider<W3SoloSeriesFTUEView> viewProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesManager> seriesManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        this.viewProvider = viewProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.seriesManagerProvider = seriesManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.uiStateManagerProvider = uiStateManagerProvider;
    }

    /**
     * Each call makes a new presenter, so the constructor's setMovesLimit call on the view runs
     * again every time. Arguments are passed in the constructor's parameter order.
     */
    public W3SoloSeriesFTUEPresenter get() {
        return new W3SoloSeriesFTUEPresenter(viewProvider.get(), taxonomyHelperProvider.get(), seriesManagerProvider.get(), repositoryProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get());
    }

    /**
     * Same result as calling the constructor directly, kept as a static entry point.
     */
    public static Factory<W3SoloSeriesFTUEPresenter> create(Provider<W3SoloSeriesFTUEView> viewProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesManager> seriesManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        return new W3SoloSeriesFTUEPresenter_Factory(viewProvider, taxonomyHelperProvider, seriesManagerProvider, repositoryProvider, eosConfigProvider, uiStateManagerProvider);
    }
}
