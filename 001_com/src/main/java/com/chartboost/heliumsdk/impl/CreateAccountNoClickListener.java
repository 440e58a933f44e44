/*
 * Handles the No button of the create-account confirmation dialog: it records a clicked_no count
 * for that dialog through the shared tracking helper and then cancels the dialog.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class CreateAccountNoClickListener extends ConfirmationDialogBuilder.DialogClickListener {
    public CreateAccountNoClickListener(Words2AuthFragment fragment) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
        getDialog().cancel();
    }
}
