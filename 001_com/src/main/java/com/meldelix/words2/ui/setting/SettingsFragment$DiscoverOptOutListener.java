package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$DiscoverOptOutListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$DiscoverOptOutListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirms the discover opt-out. false means not taking part, so the manager receives
     * opted-out true. The toggle stays disabled until DiscoverOptOutCallback runs.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.discoverToggle.setToggle(false);
        Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "discover", "off");
        this.fragment.setDiscoverOptedOut(false);
        this.fragment.discoverToggle.setEnabled(false);
        this.getDialog().cancel();
    }
}
