/*
 * Feeds W3SoloSeriesBannerCellPresenterFactory into the dependency graph. It keeps the taxonomy
 * helper and state manager providers and passes those providers, still unresolved, to every
 * factory it creates, so resolution waits until a presenter is built.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory_Factory implements Factory<W3SoloSeriesBannerCellPresenterFactory> {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesBannerCellPresenterFactory_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    @Override
    public final W3SoloSeriesBannerCellPresenterFactory get() {
        // Builds a fresh factory on every get call, since nothing is cached here, and shares the
        // same two provider objects with each one.
        return new W3SoloSeriesBannerCellPresenterFactory(taxonomyHelperProvider, stateManagerProvider);
    }

    public static Factory<W3SoloSeriesBannerCellPresenterFactory> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        // Static shortcut with the same effect as calling the constructor with the same two
        // providers.
        return new W3SoloSeriesBannerCellPresenterFactory_Factory(taxonomyHelperProvider, stateManagerProvider);
    }
}
