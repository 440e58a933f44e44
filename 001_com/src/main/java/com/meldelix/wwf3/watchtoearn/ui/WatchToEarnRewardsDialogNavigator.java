/*
 * Shows the watch-to-earn rewards dialog in place of the plain rewards summary dialog. The
 * overriding show method unpacks the navigator data into a dedicated presenter and shows it on the
 * activity the caller passes. The base class still receives the summary presenter factory, logger
 * and popup manager, but the watch-to-earn presenter factory kept here is the only factory the
 * override uses.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigator;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import javax.inject.Inject;

@AutoFactory
public class WatchToEarnRewardsDialogNavigator extends RewardsSummaryDialogNavigator {

    private final WatchToEarnRewardsDialogPresenterFactory watchToEarnPresenterFactory;

    @Inject
    WatchToEarnRewardsDialogNavigator(final Words2UXBaseActivity activity,
                                      @Provided final RewardsSummaryDialogPresenterFactory rewardsSummaryDialogPresenterFactory,
                                      @Provided final ExceptionLogger exceptionLogger,
                                      @Provided final PopupManager popupManager,
                                      @Provided final WatchToEarnRewardsDialogPresenterFactory presenterFactory) {
        super(activity, rewardsSummaryDialogPresenterFactory, exceptionLogger, popupManager);
        // Kept in its own field because the base class holds only the summary presenter factory.
        watchToEarnPresenterFactory = presenterFactory;
    }

    @Override
    public void showRewardsSummaryDialog(RewardsSummaryDialogNavigatorData navigatorData, Activity unvalidatedActivity) {
        // All five navigator data values go to the presenter, and the superclass implementation is
        // not invoked, so the base summary presenter is never built on this path.
        WatchToEarnRewardsDialogPresenter watchToEarnPresenter = watchToEarnPresenterFactory.create(
                navigatorData.mysteryBoxRewards(),
                navigatorData.callback(),
                navigatorData.backgroundResourceId(),
                navigatorData.isShowingWatchToEarnRewards(),
                navigatorData.surfacingLocation()
        );
        // The dialog is shown on the activity passed to this call, not on the one given to the
        // constructor.
        watchToEarnPresenter.show(unvalidatedActivity);
    }
}
