package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

/**
 * OK handler for the opt-out confirmation. It closes the confirmation first, then the prestitial
 * beneath it.
 */
final class CommunityPrestitialDialog$3$1 extends DialogClickListener {
    final CommunityPrestitialDialog$3 confirmationTask;

    CommunityPrestitialDialog$3$1(CommunityPrestitialDialog$3 task) {
        this.confirmationTask = task;
    }

    @Override
    public final void onClick(View clickedView) {
        // Log the opt-out
        Words2ZTrackHelper.getInstance().countCommunityPrestitialOptOut();

        // Dismiss the dialog
        getDialog().dismiss();

        // Pass the information to the listener and dismiss the community prestitial dialog
        this.confirmationTask.dialog.dismissWithChoice(clickedView, false);
    }
}
