package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$ContactsCancelListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$ContactsCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Records the cancel choice. The contacts toggle stays on, since onClick already snapped it
     * back.
     */
    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsContacts("settings_dialog", "cancel", null, null);
        this.getDialog().cancel();
    }
}
