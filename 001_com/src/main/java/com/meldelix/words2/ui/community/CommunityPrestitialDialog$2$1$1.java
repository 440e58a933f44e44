/*
 * Shows a short toast saying the community opt setting failed to save. The not-now button's
 * save-failure callback posts it, reaching the owner activity through its click listener.
 */
package com.meldelix.words2.ui.community;

import android.widget.Toast;

import com.meldelix.wwf2.free.R;

final class CommunityPrestitialDialog$2$1$1 implements Runnable {
    final CommunityPrestitialDialog$2$1 callback;

    CommunityPrestitialDialog$2$1$1(CommunityPrestitialDialog$2$1 saveCallback) {
        this.callback = saveCallback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.callback.clickListener.dialog.getOwnerActivity(), R.string.community_opt_save_failed, Toast.LENGTH_SHORT).show();
    }
}
