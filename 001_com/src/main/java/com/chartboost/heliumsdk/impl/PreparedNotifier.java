/*
 * Runnable that calls the stored callback's onPrepared with the DownloadHelper enclosing the
 * holder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadHelper$a;

public final class PreparedNotifier implements Runnable {
    
    public final DownloadHelper$a holder;
    public final DownloadHelper.Callback callback;
    
    @Override
    public final void run() {
        DownloadHelper.Callback callback = this.callback;
        // The helper is read from the holder when run executes, not at construction.
        DownloadHelper helper = this.holder.this$0;
        callback.onPrepared(helper);
    }
    
    public PreparedNotifier(DownloadHelper$a holder, DownloadHelper.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }
}
