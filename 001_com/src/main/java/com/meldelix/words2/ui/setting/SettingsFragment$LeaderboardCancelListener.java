package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$LeaderboardCancelListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$LeaderboardCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling leaves the leaderboard toggle on, since onClick already snapped it back before
     * the dialog opened.
     */
    @Override
    public final void onClick(View view) {
        this.getDialog().cancel();
    }
}
