package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class SettingsFragment$LearnMoreClickListener implements View.OnClickListener {
    final SettingsFragment fragment;


    SettingsFragment$LearnMoreClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the tracking privacy page only when a listener exists and the device is online,
     * matching ConnectionListener, which hides "learn more" while offline.
     */
    @Override
    public final void onClick(View view) {
        if(this.fragment.settingsListener != null && Words2Application.getInstance().getConnectivityManager().isConnected()) {
            Words2ZTrackHelper.getInstance().countAppTracking("clicked_learn_more", null);
            this.fragment.settingsListener.onAppTrackingPrivacyClicked();
        }

    }
}
