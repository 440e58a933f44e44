/*
 * Dagger factory for W3SoloSeriesDialogPresenterFactory. It holds the three dependency providers
 * and hands them on unchanged. The presenter factory can then resolve them when each dialog
 * presenter is made.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory_Factory implements Factory<W3SoloSeriesDialogPresenterFactory> {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesDialogPresenterFactory_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    @Override
    public final W3SoloSeriesDialogPresenterFactory get() {
        // The providers themselves are passed, not their values. Resolution is therefore deferred
        // to each create call on the returned factory, and a new factory is built per get().
        return new W3SoloSeriesDialogPresenterFactory(taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }

    /**
     * Only wraps the providers; no value is resolved here.
     */
    public static Factory<W3SoloSeriesDialogPresenterFactory> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        return new W3SoloSeriesDialogPresenterFactory_Factory(taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }
}
