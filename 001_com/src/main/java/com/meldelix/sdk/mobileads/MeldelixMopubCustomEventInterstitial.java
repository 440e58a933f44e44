package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.meldelix.sdk.mobileads.mopubintegration.MoPubCustomEventExtras;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

/**
 * MoPub interstitial custom event that serves a Meldelix InterstitialAd and forwards its delegate
 * events to MoPub's listener.
 */
public class MeldelixMopubCustomEventInterstitial extends CustomEventInterstitial {
    public static final String LOCAL_EXTRAS_KEY = "meldelixExtras";
    static final String AD_SLOT_NAME_KEY = "adSlotName";

    private static final String LOG_TAG = "MeldelixMopubCustomEventInterstitial";
    private InterstitialAd interstitialAd;
    private String adSlotName;

    /**
     * This method initialize InterstitialAd
     *
     * @param context MoPub context
     * @param interstitialListener Listener object that listens for MoPub interstitial events
     * @param localExtras Class of Meldelix extras
     * @param serverExtras Server extras
     */
    @Override
    public void loadInterstitial(
            Context context,
            CustomEventInterstitialListener interstitialListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {

        // All argument validation is delegated to this call, and any failure is reported to MoPub
        // as INTERNAL_ERROR.
        MoPubCustomEventInitializerResult result =
                MoPubCustomEventInitializer.initialize(context, localExtras, serverExtras);
        if (!result.isSuccess()) {
            log(result.getErrorMessage());
            interstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
            return;
        }
        // Stored because getNetworkCreativeId() reports it later.
        adSlotName = result.getAdSlotName();

        // Getting targeting params in case they were added at localExtras
        StringBuilder logString = new StringBuilder();
        logString.append("request ").append(adSlotName);
        AdTargetingParameters meldelixTargeting = null;
        // Targeting is optional. It is absent when localExtras is null or when the value under
        // LOCAL_EXTRAS_KEY is some other type.
        if (localExtras != null) {
            Object meldelixExtras = localExtras.get(LOCAL_EXTRAS_KEY);
            if (meldelixExtras instanceof MoPubCustomEventExtras) {
                MoPubCustomEventExtras moPubCustomEventExtras = (MoPubCustomEventExtras) meldelixExtras;
                meldelixTargeting = moPubCustomEventExtras.getMeldelixTargeting();
                logString.append(" meldelixTargeting=").append(meldelixTargeting);
            }
        }
        log(logString.toString());

        // Create and precache the interstitial for the activity
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // A new ad is created on every load and overwrites any previous one without destroying
            // it.
            interstitialAd = MeldelixAdsManager.createInterstitialAd(activity, adSlotName);
            interstitialAd.setDelegate(new MeldelixInterstitialDelegate(interstitialListener));
            setMeldelixTargeting(interstitialAd, meldelixTargeting);
            // Delegate and targeting are set before precache() so that load callbacks and
            // targeting apply to this request.
            interstitialAd.precache();
        }
    }

    /** This method plays Interstitial ad */
    @Override
    public void showInterstitial() {
        // interstitialAd is only assigned inside loadInterstitial's Activity branch.
        interstitialAd.show(adSlotName);
    }

    /** This method is called when a full screen ad is being destroyed. */
    @Override
    public void onInvalidate() {
        interstitialAd.destroy();
    }

    /**
     * (Optional) Returns an identifier for the ad creative that you are mapping through your
     * ad server to the custom event. Used for reporting purposes.
     *
     * @return The specific creative ID used to generate an ad.
     */
    @Override
    public String getNetworkCreativeId() {
        // adSlotName is the networkCreativeId for this ad.
        return adSlotName;
    }

    private void log(String message) {
        AdLog.i(LOG_TAG, message);
    }

    /**
     * Send targeting data from extras to meldelix ad.
     */
    private void setMeldelixTargeting(
            InterstitialAd interstitialAd, AdTargetingParameters meldelixTargeting) {
        // No targeting means nothing is copied.
        if (meldelixTargeting == null) {
            return;
        }
        for (String key : meldelixTargeting.keys()) {
            interstitialAd.addTargetingParameter(key, meldelixTargeting.getTargetingValue(key));
        }
    }

    /**
     * Maps each Meldelix ad event onto a MoPub listener call. Skips, display failures, load failures
     * and memory-threshold failures are all reported as INTERNAL_ERROR.
     */
    class MeldelixInterstitialDelegate implements InterstitialAdDelegate {
        private CustomEventInterstitialListener customEventInterstitialListener;

        private MeldelixInterstitialDelegate(
                CustomEventInterstitialListener customEventInterstitialListener) {
            this.customEventInterstitialListener = customEventInterstitialListener;
        }

        @Override
        public void onDisplayedAd(String adSlotName) {
            log("onDisplayedAd " + adSlotName);
            customEventInterstitialListener.onInterstitialShown();
        }

        @Override
        public void onSkippedAd(String adSlotName) {
            log("onSkippedAd " + adSlotName);
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }

        @Override
        public void onFailedToDisplayAd(String adSlotName, boolean isMediated) {
            log("onFailedToDisplayAd" + adSlotName);
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }

        @Override
        public void onDismissedAd(String adSlotName, boolean isMediated) {
            log("onDismissedAd" + adSlotName);
            customEventInterstitialListener.onInterstitialDismissed();
        }

        @Override
        public void onClickedAd(String adSlotName) {
            customEventInterstitialListener.onInterstitialClicked();
        }

        @Override
        public void onFailedMemoryThreshold(String adSlotName, String errorMessage) {
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }

        @Override
        public float getVolumeForAd(String adSlotName) {
            // Always full volume, whatever the slot.
            return 1.0f;
        }

        @Override
        public void onLoadedAd(String adSlotName) {
            log("onLoadedAd " + adSlotName);
            customEventInterstitialListener.onInterstitialLoaded();
        }

        @Override
        public void onFailedToLoadAd(String adSlotName) {
            log("onFailedToLoadAd" + adSlotName);
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }
    }
}
