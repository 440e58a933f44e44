/*
 * Builds and runs a rejoin-match dialog. buildDialogView picks the header and body strings from
 * the game type, creates the view and records a "view" event under "error_rejoin_match". Each
 * button records its own action ("rejoin" or "dismiss") under the same key and then closes the
 * dialog. The built view is kept in a protected field so that subclasses can change it after it is
 * built.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

public class CoopRejoinGameDialogPresenter extends DialogMvpPresenter<DialogMvpModel, CoopRejoinDialogView,
                                                                     DialogMvpModel.DialogMvpData, Void> {

    protected CoopTaxonomyHelper mCoopTaxonomyHelper;
    protected CoopEOSConfig mCoopEOSConfig;
    protected CoopGameType mCoopGameType;
    /**
     * Null until buildDialogView runs, so subclasses must not touch it before the view has been
     * built.
     */
    protected CoopRejoinDialogView mDialogView;

    public CoopRejoinGameDialogPresenter(CoopTaxonomyHelper coopTaxonomyHelper,
                                         CoopEOSConfig coopEOSConfig,
                                         CoopGameType coopGameType) {
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCoopEOSConfig = coopEOSConfig;
        mCoopGameType = coopGameType;
    }

    @Override
    @NonNull
    protected CoopRejoinDialogView buildDialogView() {
        // The method is marked @NonNull, so a missing activity throws here instead of returning
        // null.
        Activity currentActivity = mActivity.get();
        if (currentActivity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        mDialogView = new CoopRejoinDialogView(this, currentActivity);
        // Only LIGHTNING_DUEL gets the duel wording; every other type, null included, gets the
        // generic header and body.
        int headerStringId = mCoopGameType == CoopGameType.LIGHTNING_DUEL ? R.string.coop_dialog_rejoin_duel_header : R.string.coop_dialog_rejoin_header;
        int bodyStringId = mCoopGameType == CoopGameType.LIGHTNING_DUEL ? R.string.coop_dialog_rejoin_duel_body : R.string.coop_dialog_rejoin_body;
        mDialogView.setupView(currentActivity.getString(headerStringId), currentActivity.getString(bodyStringId));
        // The "view" event is recorded when the view is built, not when it becomes visible.
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
                                                   "view",
                                                   mCoopGameType);
        return mDialogView;
    }

    /**
     * The event is recorded before close(), so it is logged even if closing tears down the dialog
     * state.
     */
    protected void onPositiveButtonClicked() {
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
                "rejoin",
                mCoopGameType);
        close();
    }

    /**
     * Same flow as the positive button, but records "dismiss".
     */
    protected void onNegativeButtonClicked() {
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match",
                "dismiss",
                mCoopGameType);
        close();
    }
}
