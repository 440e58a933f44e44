package com.meldelix.words2.ui.setting;

final class SettingsFragment$PurchaseFailedTask implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$PurchaseFailedTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * After a failed no-ads purchase, offers the store button again and hides the status text. 0
     * is View.VISIBLE and 8 is View.GONE.
     */
    @Override
    public final void run() {
        if (this.fragment.openStoreButton != null) {
            this.fragment.openStoreButton.setVisibility(0);
        }

        if (this.fragment.adsPurchasedText != null) {
            this.fragment.adsPurchasedText.setVisibility(8);
        }

    }
}
