/*
 * Receives MoPub native network callbacks for one ad unit and records the resulting ad and state.
 * It tells a NativeAdLoadListener the outcome, keyed by adId, and sends a load_ad_assets event
 * with the load start time.
 */
package com.meldelix.sdk.cna;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

final class CNANativeAdLoader implements MoPubNative.MoPubNativeNetworkListener {
    Context context;
    /**
     * Not set in this class; it is echoed back to the listener unchanged, so callers must assign
     * it before loading.
     */
    String adId;
    private String adUnitId;
    private CNANativeAdLoader.NativeAdLoadListener listener;
    NativeAd nativeAd;
    /**
     * Stays 0 unless set before the load starts; it is passed as-is to the load event.
     */
    long loadStartTime = 0L;
    /**
     * Starts IDLE and moves to READY or ERROR here; no member of this class sets LOADING.
     */
    CNANativeAdLoader.State state;

    enum State {
        IDLE,
        LOADING,
        READY,
        ERROR;

        private State() {
        }
    }

    CNANativeAdLoader(@NonNull Context context, @NonNull String adUnitId, @NonNull CNANativeAdLoader.NativeAdLoadListener listener) {
        this.state = CNANativeAdLoader.State.IDLE;
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public final void onNativeLoad(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.state = CNANativeAdLoader.State.READY;
        // The listener hears of success before the provider is resolved; wrapping an unsupported
        // ad type throws after this call.
        this.listener.onNativeAdLoaded(this.adId);
        CNANativeAdDataProvider adDataProvider = new CNANativeAdDataProvider(nativeAd.getBaseNativeAd());
        MeldelixCNAEvent.create("load_ad_assets", "success").setAdUnitId(this.adUnitId).setProvider(adDataProvider.getProviderName()).setLoadStartTime(this.loadStartTime).send(this.context);
    }

    public final void onNativeFail(NativeErrorCode errorCode) {
        this.state = CNANativeAdLoader.State.ERROR;
        this.listener.onNativeAdFailedToLoad(this.adId);
        MeldelixCNAEvent.create("load_ad_assets", "failed").setAdUnitId(this.adUnitId).setLoadStartTime(this.loadStartTime).send(this.context);
    }

    interface NativeAdLoadListener {
        void onNativeAdLoaded(String adId);

        void onNativeAdFailedToLoad(String adId);
    }
}
