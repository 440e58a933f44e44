/*
 * Dagger binding that makes FindMoreGamesCoopCellPresenterFactory injectable. It holds the
 * navigator, config and tracking-helper providers and hands them, unresolved, to a new factory on
 * each get(). The static create() wraps the three providers in this binding. No dependency is
 * fetched until the produced factory's create() runs.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory_Factory
    implements Factory<FindMoreGamesCoopCellPresenterFactory> {
    private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

    private final Provider<CoopEOSConfig> configProvider;

    private final Provider<CoopTaxonomyHelper> taxonomyHelperProvider;

    public FindMoreGamesCoopCellPresenterFactory_Factory(Provider<CoopJoinGameDialogNavigator> navigatorProvider,
                                                         Provider<CoopEOSConfig> configProvider,
                                                         Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.configProvider = configProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public final FindMoreGamesCoopCellPresenterFactory get() {
        // Returns a new factory per call. Because the provider objects themselves are passed on,
        // nothing is resolved at this point.
        return new FindMoreGamesCoopCellPresenterFactory(navigatorProvider, configProvider, taxonomyHelperProvider);
    }

    public static Factory<FindMoreGamesCoopCellPresenterFactory> create(
        Provider<CoopJoinGameDialogNavigator> navigatorProvider,
        Provider<CoopEOSConfig> configProvider,
        Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
        // This only wraps the providers in the Factory interface type; no provider's get() is
        // called here.
        return new FindMoreGamesCoopCellPresenterFactory_Factory(navigatorProvider, configProvider, taxonomyHelperProvider);
    }
}
