/*
 * Dagger binding for FindMoreGamesSoloSeriesCellPresenterFactory. It stores the navigator,
 * state-manager and tracking-helper providers and passes them unchanged to a new factory each time
 * get() is called. The static create() wraps three providers in this binding. The dependencies
 * themselves are fetched only later, inside the produced factory's create().
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory_Factory
    implements Factory<FindMoreGamesSoloSeriesCellPresenterFactory> {
    private final Provider<W3SoloSeriesNavigator> navigatorProvider;

    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

    public FindMoreGamesSoloSeriesCellPresenterFactory_Factory(Provider<W3SoloSeriesNavigator> navigatorProvider,
                                                               Provider<SoloSeriesStateManager> stateManagerProvider,
                                                               Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.stateManagerProvider = stateManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public final FindMoreGamesSoloSeriesCellPresenterFactory get() {
        // Each call returns a distinct factory, but all of them share the same three provider
        // objects.
        return new FindMoreGamesSoloSeriesCellPresenterFactory(navigatorProvider, stateManagerProvider, taxonomyHelperProvider);
    }

    public static Factory<FindMoreGamesSoloSeriesCellPresenterFactory> create(
        Provider<W3SoloSeriesNavigator> navigatorProvider,
        Provider<SoloSeriesStateManager> stateManagerProvider,
        Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
        // This only wraps the providers; no provider's get() is called here.
        return new FindMoreGamesSoloSeriesCellPresenterFactory_Factory(navigatorProvider, stateManagerProvider, taxonomyHelperProvider);
    }
}
