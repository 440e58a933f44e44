/*
 * Runnable that calls onAdTapped on holder.this$0.a_16 when it runs.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

public final class AdTapRunnable implements Runnable {
    public final AdsMediaSource.b holder;

    public AdTapRunnable(AdsMediaSource.b holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdsMediaSource.b holder = this.holder;
        // When holder.a is true, the call is skipped and run does nothing.
        if (!holder.a) {
            holder.this$0.a_16.onAdTapped();
        }
    }
}
