/*
 * Supplies InfoCellPresenterFactory objects to the dependency graph. It holds the state manager
 * provider and hands that same provider, not a resolved manager, to each factory it makes.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCellPresenterFactory_Factory implements Factory<InfoCellPresenterFactory> {
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    public InfoCellPresenterFactory_Factory(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        this.uiStateManagerProvider = uiStateManagerProvider;
    }

    @Override
    public final InfoCellPresenterFactory get() {
        // Each get call builds a new factory, since nothing is cached here.
        return new InfoCellPresenterFactory(uiStateManagerProvider);
    }

    /**
     * Static shortcut with the same effect as calling the constructor.
     */
    public static Factory<InfoCellPresenterFactory> create(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        return new InfoCellPresenterFactory_Factory(uiStateManagerProvider);
    }
}
