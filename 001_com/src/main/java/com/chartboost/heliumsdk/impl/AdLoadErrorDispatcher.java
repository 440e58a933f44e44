/*
 * Runnable that forwards one stored ad load exception to a listener reached through the holder's
 * enclosing object, and does nothing when holder.a is true.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

public final class AdLoadErrorDispatcher implements Runnable {
    
    public final AdsMediaSource.b listenerHolder;
    public final AdsMediaSource.AdLoadException loadError;
    
    @Override
    public final void run() {
        AdsMediaSource.b holder = this.listenerHolder;
        AdsMediaSource.AdLoadException exception = this.loadError;
        if (!holder.a) {
            int type = exception.type;
            // Type 3 goes to onInternalAdLoadError with the RuntimeException from
            // getRuntimeExceptionForUnexpected; every other type reaches onAdLoadError with the
            // exception unchanged.
            if (type == 3) {
                RuntimeException runtimeException = exception.getRuntimeExceptionForUnexpected();
                holder.this$0.a_16.onInternalAdLoadError(runtimeException);
            } else {
                holder.this$0.a_16.onAdLoadError(exception);
            }
            
        }
    }
    
    public AdLoadErrorDispatcher(AdsMediaSource.b listenerHolder, AdsMediaSource.AdLoadException loadError) {
        this.listenerHolder = listenerHolder;
        this.loadError = loadError;
    }
}
