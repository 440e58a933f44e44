package com.meldelix.words2.ui.setting;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$PurchasePendingTask implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$PurchasePendingTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the pending-purchase text in place of the store button, matching what onCreateView
     * shows for a pending status.
     */
    @Override
    public final void run() {
        if (this.fragment.openStoreButton != null) {
            this.fragment.openStoreButton.setVisibility(8);
        }

        if (this.fragment.adsPurchasedText != null) {
            this.fragment.adsPurchasedText.setVisibility(0);
            this.fragment.adsPurchasedText.setText(this.fragment.getResources().getString(R.string.store_pending_purchase));
        }

    }
}
