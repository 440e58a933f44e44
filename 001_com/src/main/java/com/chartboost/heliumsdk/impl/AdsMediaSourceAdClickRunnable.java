/*
 * Runnable that reports an ad click to the owning media source's event listener. The component
 * listener's released flag is read only when the runnable runs, not when it is created, so a click
 * queued before release is still dropped.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * Runnable that forwards an ad click to the event listener.
 */
public final class AdsMediaSourceAdClickRunnable implements Runnable {
    /**
     * Supplies both the released flag and, through this$0, the media source whose eventListener
     * receives the click.
     */
    public final AdsMediaSource.ComponentListener holder;

    public AdsMediaSourceAdClickRunnable(AdsMediaSource.ComponentListener listener) {
        this.holder = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean released;
        released = this.holder.released;
        // Once the listener is released, clicks are dropped.
        if (!released) {
            this.holder.this$0.eventListener.onAdClicked();
        }
    }
}
