package com.meldelix.words2.ui.setting;

import android.widget.Toast;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$GooglePlusErrorTask implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$GooglePlusErrorTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Restores the Google row label and clickability, then shows the generic auth error if the
     * fragment is still attached.
     */
    @Override
    public final void run() {
        this.fragment.updateGoogleConnectState();
        if(this.fragment.isAdded()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getSafeString(R.string.auth_error_default), 1).show();
        }

    }
}
