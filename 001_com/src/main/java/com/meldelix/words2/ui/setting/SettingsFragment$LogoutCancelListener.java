package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$LogoutCancelListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    /**
     * Negative button of the logout dialog. It records the "no" choice and cancels the dialog
     * without logging out.
     */
    SettingsFragment$LogoutCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("logout_confirm", "click", "no", null);
        this.getDialog().cancel();
    }
}
