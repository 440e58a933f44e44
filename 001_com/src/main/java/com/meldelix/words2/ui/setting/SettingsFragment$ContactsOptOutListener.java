package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$ContactsOptOutListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$ContactsOptOutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirms the contacts opt-out. asyncUpdateContactsToggleToServerConfig disables the toggle
     * until the server answers.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.contactsToggle.setToggle(false);
        this.fragment.asyncUpdateContactsToggleToServerConfig(false);
        Words2ZTrackHelper.getInstance().countFlowsContacts("settings_dialog", "opt_out", null, null);
        this.getDialog().cancel();
    }
}
