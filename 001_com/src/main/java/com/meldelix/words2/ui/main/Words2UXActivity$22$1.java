/*
 * Shows the Google Play Services error dialog for the captured error code on the activity, with
 * request code 0. When the device brand is generic, nothing is shown.
 */
package com.meldelix.words2.ui.main;

import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtil;

final class Words2UXActivity$22$1 implements Runnable {
    final int errorCode;
    final Words2UXActivity$22 delegate;

    Words2UXActivity$22$1(Words2UXActivity$22 words2UXActivity$22, int i) {
        this.delegate = words2UXActivity$22;
        this.errorCode = i;
    }

    @Override
    public final void run() {
        if (!Build.BRAND.equals("generic")) {
            GooglePlayServicesUtil.getErrorDialog(this.errorCode, this.delegate.activity, 0).show();
        }
    }
}
