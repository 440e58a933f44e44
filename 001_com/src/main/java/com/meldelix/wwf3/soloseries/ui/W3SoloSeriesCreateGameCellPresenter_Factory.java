/*
 * Builds W3SoloSeriesCreateGameCellPresenter for Dagger from five providers, one per constructor
 * argument. The providers are held unresolved; get() asks each one for a value at call time and
 * constructs a new presenter every time. Any sharing or scoping of the dependencies therefore
 * depends on the providers, not on this class.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCreateGameCellPresenter_Factory implements Factory<W3SoloSeriesCreateGameCellPresenter> {
    private final Provider<W3SoloSeriesNavigator> navigatorProvider;

    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesCreateGameCellPresenter_Factory(Provider<W3SoloSeriesNavigator> navigatorProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.uiStateManagerProvider = uiStateManagerProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    @Override
    public final W3SoloSeriesCreateGameCellPresenter get() {
        // Arguments follow the constructor's order: navigator, taxonomy helper, EOS config, UI
        // state manager, state manager. A reordering of the constructor's parameters must be
        // mirrored here.
        return new W3SoloSeriesCreateGameCellPresenter(navigatorProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get() is called.
     */
    public static Factory<W3SoloSeriesCreateGameCellPresenter> create(Provider<W3SoloSeriesNavigator> navigatorProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        return new W3SoloSeriesCreateGameCellPresenter_Factory(navigatorProvider, taxonomyHelperProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider);
    }
}
