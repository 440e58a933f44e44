package com.meldelix.words2.ui.setting;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$PurchaseFinishedTask implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$PurchaseFinishedTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the store button and shows the "no ads purchased" text. 8 is View.GONE and 0 is
     * View.VISIBLE.
     */
    @Override
    public final void run() {
        if (this.fragment.openStoreButton != null) {
            this.fragment.openStoreButton.setVisibility(8);
        }

        if (this.fragment.adsPurchasedText != null) {
            this.fragment.adsPurchasedText.setVisibility(0);
            this.fragment.adsPurchasedText.setText(this.fragment.getResources().getString(R.string.no_ads_purchased));
        }

    }
}
