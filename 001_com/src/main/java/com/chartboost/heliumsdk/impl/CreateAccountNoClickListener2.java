/*
 * Negative-button listener for a confirmation dialog; the dialog it closes comes from the
 * inherited getDialog().
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

// Tracks a "No" click on the create-account dialog and cancels the dialog.
public class CreateAccountNoClickListener2 extends ConfirmationDialogBuilder.DialogClickListener {
    public CreateAccountNoClickListener2(Words2AuthFragment fragment) {}

    @Override
    public void onClick(View v) {
        // The true flag and trailing null go to the tracker unchanged; the two strings name the
        // dialog and the option chosen.
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
        getDialog().cancel();
    }
}
