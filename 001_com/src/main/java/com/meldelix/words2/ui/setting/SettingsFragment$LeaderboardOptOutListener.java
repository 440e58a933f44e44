/*
 * Confirms the leaderboard opt-out from the dialog's positive button. It unchecks the toggle the
 * fragment had switched back on, stores the choice locally, sends it to the server, records the
 * analytics event and closes the dialog.
 */
package com.meldelix.words2.ui.setting;


import com.meldelix.words2.ui.settings.SettingsFragment;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

final class SettingsFragment$LeaderboardOptOutListener extends ConfirmationDialogBuilder.DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$LeaderboardOptOutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.leaderboardToggle.setToggle(false);
        Words2Application.getInstance().getUserCenter().getUserPreferences().setLeaderboardShowMeEnabled(false);
        // Passing false makes the fragment call the leaderboard manager's opt-out rather than
        // resending user info.
        this.fragment.asyncUpdateLeaderboardToggleToServerConfig(false);
        Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "leaderboards", "off");
        this.getDialog().cancel();
    }
}
