/*
 * Presents a tappable info cell in a recycler list. The presenter is bound to InfoCellViewHolder,
 * and a tap forwarded from the holder asks the solo series UI state manager to show its prestitial
 * dialog. InfoCellPresenterFactory builds it, with the caller supplying the view model.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

public class InfoCellPresenter extends RecyclerViewPresenter<Void> implements InfoCellViewHolder.InfoCellCallback {
    private InfoCellViewModel viewModel;
    private SoloSeriesUIStateManager uiStateManager;

    @AutoFactory
    public InfoCellPresenter(InfoCellViewModel viewModel, @Provided SoloSeriesUIStateManager uiStateManager) {
        super(InfoCellViewHolder.class);
        this.viewModel = viewModel;
        this.uiStateManager = uiStateManager;
        // Assigned after super() so this value replaces whatever the base constructor left in the
        // inherited flag.
        showOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked() {
        uiStateManager.showSoloSeriesPrestitialDialog();
    }
}
