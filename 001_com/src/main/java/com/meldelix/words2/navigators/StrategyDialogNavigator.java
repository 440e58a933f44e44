/*
 * Opens the strategy tips dialog over the current activity and records a tips click in analytics.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.strategy.StrategyDialogPresenter;

import javax.inject.Inject;

public class StrategyDialogNavigator extends BaseNavigator<Void> {
    private Words2ZTrackHelper trackHelper;

    @Inject
    public StrategyDialogNavigator(Words2UXBaseActivity activity, Words2ZTrackHelper trackHelper) {
        super(activity);
        this.trackHelper = trackHelper;
    }

    @Override
    public void execute(Void arg) {
        // A new presenter is built on every call, and nothing keeps a reference to it after show()
        // returns.
        StrategyDialogPresenter dialogPresenter = new StrategyDialogPresenter();
        dialogPresenter.show(getActivity());
        // Records the click with fixed labels and a null last argument.
        Words2ZTrackHelper.getInstance().countFlowsPersonaPicker("gameslist", "featuring", "click", "tips", null);
    }
}
