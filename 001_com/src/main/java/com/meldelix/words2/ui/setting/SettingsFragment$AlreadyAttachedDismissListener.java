package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$AlreadyAttachedDismissListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$AlreadyAttachedDismissListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only button of the already-attached dialog. It records the dismissal and closes the dialog.
     */
    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "cancel", "settings");
        this.getDialog().dismiss();
    }
}
