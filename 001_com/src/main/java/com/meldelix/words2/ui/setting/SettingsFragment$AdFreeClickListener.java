package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

final class SettingsFragment$AdFreeClickListener implements View.OnClickListener {
    final W2ReferralsManager referralsManager;
    final SettingsFragment fragment;


    SettingsFragment$AdFreeClickListener(SettingsFragment fragment, W2ReferralsManager referralsManager) {
        this.fragment = fragment;
        this.referralsManager = referralsManager;
    }

    /**
     * Opens the referral send dialog with "settings" as its source and counts the tap.
     */
    @Override
    public final void onClick(View view) {
        this.referralsManager.triggerSendReferralsDialog("settings");
        Words2ZTrackHelper.getInstance().countFlowsSettings("game_settings_screen", "clicked", "referral", null);
    }
}
