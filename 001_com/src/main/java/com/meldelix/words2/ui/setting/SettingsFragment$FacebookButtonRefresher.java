package com.meldelix.words2.ui.setting;

final class SettingsFragment$FacebookButtonRefresher implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$FacebookButtonRefresher(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the UI thread from onResume, so the Facebook button shows the current connection
     * state.
     */
    @Override
    public final void run() {
        if(this.fragment.facebookButton != null) {
            this.fragment.facebookButton.updateFacebookConnectButton();
        }

    }
}
