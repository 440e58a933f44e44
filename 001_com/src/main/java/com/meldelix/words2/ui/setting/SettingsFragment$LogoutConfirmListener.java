/*
 * Handles the confirm button of the logout dialog: it records the confirmation, logs the player
 * out of the app, then dismisses the dialog.
 */
package com.meldelix.words2.ui.setting;


import com.meldelix.words2.ui.settings.SettingsFragment;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$LogoutConfirmListener extends DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$LogoutConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("logout_confirm", "click", "yes", null);
        Words2Application.getInstance().logout();
        // Dismissal comes last, after Words2Application.logout() returns, so the dialog stays up
        // while logout runs.
        this.getDialog().dismiss();
    }
}
