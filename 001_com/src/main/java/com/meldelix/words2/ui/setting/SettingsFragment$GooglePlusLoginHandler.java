package com.meldelix.words2.ui.setting;

import com.meldelix.toybox.googleplus.GooglePlusLoginListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

/**
 * Completes the Google login started from the settings row. Success fetches a token in the
 * background; failure shows an error only while the fragment is attached.
 */
final class SettingsFragment$GooglePlusLoginHandler implements GooglePlusLoginListener {
    final SettingsFragment fragment;


    SettingsFragment$GooglePlusLoginHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        (new SettingsFragment$GooglePlusTokenTask(this.fragment)).execute(new Void[0]);
    }

    @Override
    public final void onFailure() {
        Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "other", null, "settings");
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            this.fragment.getActivity().runOnUiThread(new SettingsFragment$GooglePlusErrorTask(this.fragment));
        }
    }
}
