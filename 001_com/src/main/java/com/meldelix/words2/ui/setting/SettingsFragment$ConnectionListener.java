package com.meldelix.words2.ui.setting;

import com.meldelix.words2.managers.Words2ConnectivityManager$ConnectionChangedListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R$color;
import com.meldelix.wwf2.free.R$string;

final class SettingsFragment$ConnectionListener implements Words2ConnectivityManager$ConnectionChangedListener {
    final SettingsFragment fragment;


    SettingsFragment$ConnectionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Offline, the block list, Facebook, Google and logout rows are disabled and dimmed to 0.5
     * alpha, and "learn more" is removed. The isAdded check comes first because getContext is
     * used.
     */
    @Override
    public final void onDisconnected() {
        if (this.fragment.isAdded()) {
            if (this.fragment.blockListEntry != null) {
                this.fragment.blockListEntry.setTextColor(this.fragment.getContext().getResources().getColor(R$color.light_grey_full_opacity));
                this.fragment.blockListEntry.setEnabled(false);
            }

            if (this.fragment.facebookButton != null) {
                this.fragment.facebookButton.setEnabled(false);
                UIUtils.setViewAlpha(this.fragment.facebookButton, 0.5F);
            }

            if (this.fragment.googleConnectText != null) {
                this.fragment.googleConnectText.setEnabled(false);
                UIUtils.setViewAlpha(this.fragment.googleConnectText, 0.5F);
            }

            if (this.fragment.logoutButton != null) {
                this.fragment.logoutButton.setEnabled(false);
                UIUtils.setViewAlpha(this.fragment.logoutButton, 0.5F);
            }

            if (this.fragment.appTrackingToggle != null) {
                this.fragment.appTrackingToggle.removeAppendedSubText(R$string.learn_more);
            }
        }

    }

    /**
     * Online, the same rows are reversed: enabled, full alpha, black block-list text, and "learn
     * more" appended again.
     */
    @Override
    public final void onConnected() {
        if (this.fragment.isAdded()) {
            if (this.fragment.blockListEntry != null) {
                this.fragment.blockListEntry.setTextColor(this.fragment.getContext().getResources().getColor(R$color.black));
                this.fragment.blockListEntry.setEnabled(true);
            }

            if (this.fragment.facebookButton != null) {
                this.fragment.facebookButton.setEnabled(true);
                UIUtils.setViewAlpha(this.fragment.facebookButton, 1.0F);
            }

            if (this.fragment.googleConnectText != null) {
                this.fragment.googleConnectText.setEnabled(true);
                UIUtils.setViewAlpha(this.fragment.googleConnectText, 1.0F);
            }

            if (this.fragment.logoutButton != null) {
                this.fragment.logoutButton.setEnabled(true);
                UIUtils.setViewAlpha(this.fragment.logoutButton, 1.0F);
            }

            if (this.fragment.appTrackingToggle != null) {
                this.fragment.appTrackingToggle.appendColoredSubText(R$string.learn_more, R$color.app_tracking_subtitle, 12);
            }
        }

    }
}
