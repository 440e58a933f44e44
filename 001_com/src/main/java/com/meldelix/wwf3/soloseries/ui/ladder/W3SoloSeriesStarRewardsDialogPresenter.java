/*
 * Drives the star rewards dialog. When the dialog is shown, it fills in the view's content and
 * records a "viewed" event. When the button is pressed, it closes the dialog and records a
 * "closed" event. The view forwards both its button click and the back key to onButtonPressed, so
 * every close path through the view is logged the same way.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import javax.inject.Inject;

@AutoFactory
public class W3SoloSeriesStarRewardsDialogPresenter extends BaseDialogPresenter<W3SoloSeriesStarRewardsDialogView, Void> {

    /**
     * Kept in addition to what the base class receives, so this class can call the view's own
     * setupView and dismiss methods directly.
     */
    private final W3SoloSeriesStarRewardsDialogView view;
    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;

    @Inject
    public W3SoloSeriesStarRewardsDialogPresenter(W3SoloSeriesStarRewardsDialogView view,
                                                    DialogMvpManager dialogMvpManager,
                                                    EventBus eventBus,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.view = view;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onShow() {
        // The base onShow runs first, before the view is filled in and the "viewed" event is
        // tracked.
        super.onShow();
        view.setupView();
        taxonomyHelper.trackMasteryRewardsMiniDialog("viewed");
    }

    /**
     * Dismisses before tracking. A back press in the view reaches this same method, so it also
     * produces one "closed" event.
     */
    public void onButtonPressed() {
        view.dismiss();
        taxonomyHelper.trackMasteryRewardsMiniDialog("closed");
    }
}
