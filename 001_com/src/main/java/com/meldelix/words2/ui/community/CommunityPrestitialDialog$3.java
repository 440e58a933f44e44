/*
 * Builds and shows the opt-out confirmation dialog when showOptOutConfirmation runs it on the UI
 * thread. Its title, text and OK label come from string resources through the clicked view's
 * context. Pressing OK logs the opt-out, closes the confirmation and then dismisses the prestitial
 * as a not-browse choice.
 */
package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

final class CommunityPrestitialDialog$3 implements Runnable {
    final CommunityPrestitialDialog dialog;
    final View view;

    CommunityPrestitialDialog$3(CommunityPrestitialDialog communityPrestitialDialog, View view) {
        this.dialog = communityPrestitialDialog;
        this.view = view;
    }

    @Override
    public final void run() {
        // Show opt-out confirmation dialog
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.view.getContext(),
                this.view.getContext().getResources().getString(R.string.community_prestitial_opt_out_title),
                null,
                0,
                this.view.getContext().getResources().getString(R.string.community_prestitial_opt_out_text),
                this.view.getContext().getResources().getString(R.string.dialog_ok),
                null);
        ConfirmationDialogBuilder confirmationDialog = new ConfirmationDialogBuilder();
        // Only a positive listener is attached. It holds this task so the OK handler can reach the
        // prestitial dialog.
        confirmationDialog.setPositiveListener(new CommunityPrestitialDialog$3$1(this));
        confirmationDialog.setBasicData(dialogData);
        confirmationDialog.getResult().show();
    }
}
