/*
 * Creates WatchToEarnRewardsDialogPresenter objects by merging three injected dependencies with
 * five values that are known only when a dialog is about to be shown. The navigator calls create
 * once for each dialog it shows, reading every field from its navigator data.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WatchToEarnRewardsDialogPresenterFactory {

    /**
     * These three providers are read only inside create. Holding them lazily defers resolving the
     * dependencies until a dialog is actually built.
     */
    private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactory;

    private final Provider<WatchToEarnManager> manager;

    private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelper;

    @Inject
    public WatchToEarnRewardsDialogPresenterFactory(
            final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactory,
            final Provider<WatchToEarnManager> manager,
            final Provider<WatchToEarnTaxonomyHelper> taxonomyHelper) {
        this.itemPresenterFactory = itemPresenterFactory;
        this.manager = manager;
        this.taxonomyHelper = taxonomyHelper;
    }

    /**
     * Calls get on all three providers on every call and returns a new presenter. The runtime
     * arguments pass through unchecked, so a null list or callback reaches the presenter and its
     * superclass as is.
     */
    public final WatchToEarnRewardsDialogPresenter create(
            final List<MysteryBoxRewardViewModel> rewards,
            final DialogMvpPresenter.DialogResultCallback<Integer> callback,
            final int backgroundResourceId,
            final boolean showingWatchToEarnRewards,
            final WatchToEarnSurfacingLocation surfacingLocation) {
        return new WatchToEarnRewardsDialogPresenter(
                itemPresenterFactory.get(),
                manager.get(),
                taxonomyHelper.get(),
                rewards,
                callback,
                backgroundResourceId,
                showingWatchToEarnRewards,
                surfacingLocation);
    }
}
