/*
 * Shows or hides the interstitial's close indicator depending on whether the activity uses a
 * custom close control.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.amazon.aps.ads.R;
import com.amazon.device.ads.DTBInterstitialActivity;

public final class CloseIndicatorRunnable implements Runnable {
    public final DTBInterstitialActivity interstitialActivity;

    public CloseIndicatorRunnable(DTBInterstitialActivity dTBInterstitialActivity) {
        this.interstitialActivity = dTBInterstitialActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DTBInterstitialActivity dTBInterstitialActivity = this.interstitialActivity;
        // INVISIBLE rather than GONE keeps the indicator's space in the layout while it is hidden.
        dTBInterstitialActivity.findViewById(R.id.mraid_close_indicator)
                .setVisibility(dTBInterstitialActivity.getUseCustomClose() ? View.INVISIBLE : View.VISIBLE);
    }
}
