/*
 * Presents the solo series banner cell. The presenter holds the banner view model, which
 * W3SoloSeriesBannerCellViewHolder reads through getViewModel when it binds. On a tap, the
 * presenter passes the state manager's next event challenge id to the taxonomy helper's
 * banner-click tracking. W3SoloSeriesBannerCellPresenterFactory creates it.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

public class W3SoloSeriesBannerCellPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesBannerCellViewHolder.BannerCellCallback {
    private W3SoloSeriesBannerCellViewModel viewModel;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private SoloSeriesStateManager stateManager;

    @AutoFactory
    public W3SoloSeriesBannerCellPresenter(W3SoloSeriesBannerCellViewModel viewModel, @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper, @Provided SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesBannerCellViewHolder.class);
        this.viewModel = viewModel;
        this.taxonomyHelper = taxonomyHelper;
        this.stateManager = stateManager;
        // Assigned after super() so it replaces any value the base constructor set.
        showOverlayWhenOffline = false;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCellClicked() {
        // The id is read when the tap happens, so it reflects the state manager's next event at
        // that moment rather than when the cell was built.
        taxonomyHelper.trackBannerClicked(stateManager.getNextEventChallengeId());
    }
}
