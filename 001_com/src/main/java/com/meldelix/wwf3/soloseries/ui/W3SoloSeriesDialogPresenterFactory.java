/*
 * Creates W3SoloSeriesDialogPresenter instances. The caller supplies the dialog type, and the
 * three shared dependencies are injected as providers.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public W3SoloSeriesDialogPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    /**
     * Each call resolves the three providers anew and returns a fresh presenter, so two dialogs
     * never share a presenter instance.
     */
    public final W3SoloSeriesDialogPresenter create(W3SoloSeriesDialogView.SoloSeriesDialogType soloSeriesDialogType) {
        return new W3SoloSeriesDialogPresenter(soloSeriesDialogType, taxonomyHelperProvider.get(), eosConfigProvider.get(), stateManagerProvider.get());
    }
}
