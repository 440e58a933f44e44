/*
 * Presents the watch-to-earn rewards summary dialog. It reuses the base presenter's reward list,
 * callback and background handling, but supplies a WatchToEarnRewardsDialogView and notifies
 * WatchToEarnManager when the dialog closes. The taxonomy helper and surfacing location are
 * package-visible fields, so the view reads them directly for tracking and for setting up its
 * buttons.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenter;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;

@AutoFactory
public class WatchToEarnRewardsDialogPresenter extends RewardsSummaryDialogPresenter {
    private final WatchToEarnManager manager;
    /**
     * A second copy of the background id, kept because getDialogView must pass it to the view. It
     * always equals the value given to super.
     */
    private final int backgroundResourceId2;
    private final boolean showingWatchToEarnRewards;
    /**
     * Package-visible on purpose: WatchToEarnRewardsDialogView calls it when the back button is
     * pressed.
     */
    final WatchToEarnTaxonomyHelper taxonomyHelper;
    /**
     * Package-visible so the view can hand it to the button layout during init.
     */
    final WatchToEarnSurfacingLocation surfacingLocation;

    WatchToEarnRewardsDialogPresenter(@Provided RewardsSummaryItemPresenterFactory presenterFactory,
                                      @Provided WatchToEarnManager manager,
                                      @Provided WatchToEarnTaxonomyHelper taxonomyHelper,
                                      List<MysteryBoxRewardViewModel> rewards,
                                      final DialogMvpPresenter.DialogResultCallback<Integer> callback,
                                      final int backgroundResourceId,
                                      final boolean showingWatchToEarnRewards,
                                      final WatchToEarnSurfacingLocation surfacingLocation) {
        // The base class receives the rewards, callback and background. The watch-to-earn-only
        // values are stored below.
        super(presenterFactory, rewards, callback, backgroundResourceId);
        this.manager = manager;
        this.taxonomyHelper = taxonomyHelper;
        backgroundResourceId2 = backgroundResourceId;
        this.showingWatchToEarnRewards = showingWatchToEarnRewards;
        this.surfacingLocation = surfacingLocation;
    }

    @Override
    public RewardsSummaryDialogView getDialogView() {
        // Builds a new view on each call, from the base class's activity reference plus the stored
        // background and showing flag.
        return new WatchToEarnRewardsDialogView(this, mActivity.get(), backgroundResourceId2, showingWatchToEarnRewards);
    }

    @Override
    public void onClose() {
        // The base close logic runs first, and only after it does the manager learn that the
        // dialog has closed.
        super.onClose();
        manager.onRewardSummaryDialogClosed();
    }
}
