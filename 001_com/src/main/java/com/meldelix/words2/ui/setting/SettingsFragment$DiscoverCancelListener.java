package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$DiscoverCancelListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$DiscoverCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling leaves the discover toggle on, since onClick already snapped it back.
     */
    @Override
    public final void onClick(View view) {
        this.getDialog().cancel();
    }
}
