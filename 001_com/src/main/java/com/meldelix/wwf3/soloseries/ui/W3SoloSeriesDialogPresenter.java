/*
 * Drives a solo series dialog of one given type. The generated factory supplies the type at
 * creation and the tracker, EOS config and state manager by injection. buildDialogView creates and
 * initialises the view. The view pulls the move limit from here and reports button presses back,
 * and each view or press is tracked with the type's tracking string and the current challenge id.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

@AutoFactory
public class W3SoloSeriesDialogPresenter extends DialogMvpPresenter<
        DialogMvpModel,
        W3SoloSeriesDialogView,
        DialogMvpModel.DialogMvpData,
        Void> {
    private W3SoloSeriesDialogView dialogView;
    private W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesStateManager stateManager;

    public W3SoloSeriesDialogPresenter(
            W3SoloSeriesDialogView.SoloSeriesDialogType soloSeriesDialogType,
            @Provided W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper,
            @Provided W3SoloSeriesEOSConfig soloSeriesEOSConfig,
            @Provided SoloSeriesStateManager soloSeriesStateManager) {
        this.dialogType = soloSeriesDialogType;
        this.taxonomyHelper = soloSeriesTaxonomyHelper;
        this.eosConfig = soloSeriesEOSConfig;
        this.stateManager = soloSeriesStateManager;
    }

    /**
     * Exposes the state manager's current ladder event for callers; nothing here caches it.
     */
    public W3SoloSeriesEventController getCurrentEventController() {
        return stateManager.getCurrentLadderEvent();
    }

    public int getMovesLimit() {
        return eosConfig.getPlayerMovesPerLevel();
    }

    @NonNull
    @Override
    protected W3SoloSeriesDialogView buildDialogView() {
        // Fails early with a clear message when no activity is attached, since the view needs it
        // as its context.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new W3SoloSeriesDialogView(this, mActivity.get(), dialogType);
        // The view is initialised before being returned, so its widgets are bound and filled when
        // the caller shows it.
        dialogView.init();
        return dialogView;
    }

    @Override
    public void onShow() {
        // Types whose tracking string is null pass null on to the tracker; the challenge id is
        // converted to text with String.valueOf.
        taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }

    /**
     * Called by the dialog view's button handler before it dismisses.
     */
    protected void onButtonPressed() {
        taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }
}
