/*
 * Builds InfoCellPresenter instances by pairing a view model from the caller with a
 * SoloSeriesUIStateManager taken from an injected provider.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InfoCellPresenterFactory {
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    @Inject
    public InfoCellPresenterFactory(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        this.uiStateManagerProvider = uiStateManagerProvider;
    }

    public final InfoCellPresenter create(InfoCellViewModel viewModel) {
        // The provider is asked again on every create call, so each presenter gets whatever
        // instance the provider's scope yields at that moment.
        return new InfoCellPresenter(viewModel, uiStateManagerProvider.get());
    }
}
