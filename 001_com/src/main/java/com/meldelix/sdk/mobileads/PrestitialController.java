package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.MemoryUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A controller that knows how to display a prestitial ad. Prestitial ads otherwise behave similarly to
 * interstitial ads.
 */
public class PrestitialController extends InterstitialController implements PrestitialAd, SelectAdsListener {

    /**
     * The log TAG for this class.
     */
    private static final String LOG_TAG = PrestitialController.class.getSimpleName();

    /**
     *  A mapping of when we are next allowed to load an ad by its ad slot name.
     */
    private static Map<String,Date> mNextAllowedLoad = Collections.synchronizedMap(new HashMap<String,Date>());

    /**
     * The delegate event handler methods
     */
    public PrestitialAdDelegate mAdDelegate;

    /**
     * The parameters are passed straight to InterstitialController; this class adds no setup of
     * its own.
     */
    public PrestitialController(Activity activity, PrestitialControllerParameters parameters) {
        super(activity, parameters);
    }

    /**
     * Determines if the configuration should retry loading it if it fails
     */
    @Override
    public boolean canRetryLoadForConfiguration(AdConfiguration config) {
        // Retry policy for prestitials is read from its own configuration flag, separate from the
        // interstitial one.
        return config.shouldRetryPrestitialLoad();
    }

    /**
     * Destroy this object instance.
     * The delegate is kept while the destruction is deferred.
     */
    @Override
    public void destroy() {
        super.destroy();
        // While destruction is deferred the delegate is kept so later callbacks still reach it; it
        // is cleared only on a real destroy.
        if (!mDestroyDeferred)
        {
            mAdDelegate = null;
        }
    }

    @Override
    public float getVolumeForAd() {
        // With no delegate the ad plays at full volume, 1.0.
        if (mAdDelegate == null) {
            return 1.0f;
        } else {
            return mAdDelegate.getVolumeForAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateDismissedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onDismissedAd(getAdSlotName(), mRewardCreditGranted);
        }
    }

    @Override
    public void notifyDelegateDisplayedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onDisplayedAd(getAdSlotName());
        }
        // After displaying successfully, put a "don't load" lock on this slot name for the duration.
        int loadIntervalSecs = mAdResult.ad.getPrestitialLoadInterval();
        if (loadIntervalSecs <= 0) {
            loadIntervalSecs = getConfiguration().getDefaultPrestitialLoadIntervalSeconds();
        }
        // The seconds are multiplied by a long literal so the product cannot overflow int; 30
        // seconds gives now plus 30000 ms. The lock is static, so it applies to every controller
        // using this slot name.
        mNextAllowedLoad.put(getAdSlotName(),  new Date(System.currentTimeMillis() + (loadIntervalSecs * 1000l)));

    }

    @Override
    public void notifyDelegateFailedMemoryThreshold(String reason) {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedMemoryThreshold(reason, getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateFailedToDisplayAd(boolean forcedClose) {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToDisplayAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateFailedToLoadAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateLoadedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onLoadedAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateSkippedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onSkippedAd(getAdSlotName());
        }
    }

    /**
     * Called when precache is refused because the slot is still inside its load interval.
     */
    public void notifyDelegateSkippedLoad() {
        if (mAdDelegate != null) {
            mAdDelegate.onSkippedAdLoad(getAdSlotName());
        }
    }

    @Override
    public void onClickedAd(CreativeAdapter creativeAdapter) {
        if (mAdDelegate != null) {
            mAdDelegate.onClickedAd(getAdSlotName());
        }
        // The delegate hears of the click before the base class handles it.
        super.onClickedAd(creativeAdapter);
    }

    /**
     * Precache this prestitial ad, unless this ad slot is still within its load interval since the last display.
     */
    @Override
    public void precache() {

        // Check if we're allowed to load yet for this prestitial (based on last displayed in this case)
        Date now = new Date();
        // The time is read before the memory checks, so the interval test uses the time precache
        // was entered.
        Date nextAllowedLoad = mNextAllowedLoad.get(getAdSlotName());


        // Get memory information for logging.
        if (MeldelixAdsManager.memoryFeatureEnabled) {
            AdLog.m(LOG_TAG, "precaching "+getAdSlotName(), getActivityContext());
            HashMap<String, Object> memInfo = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(), "Precaching " + getAdSlotName());
            getReportService().reportMemoryStats(getAdSlotName(), null,
                    AdEvent.MemoryState.BeforePrecache,
                    (Long)memInfo.get("USED_PSS"),
                    (Long)memInfo.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(),
                    (Long)memInfo.get("THRESHOLD_PSS"),
                    (Long)memInfo.get("TOTAL_DEVICE_MEM"),
                    (String)memInfo.get("MESSAGE"));
            // Memory is checked and reported before the load-interval check, so a memory failure
            // is reported even for a slot that would have been skipped.
            if (MeldelixAdsManager.isMemoryThresholdEnabled() && !(Boolean) memInfo.get("IS_WITHIN_MEMORY_THRESHOLD")) {
                handleAdLoadFailure(AdEvent.FailedLoadAdCause.MemoryThreshold, (String) memInfo.get("MESSAGE"));
                return;
            }
        }

        // Loading is allowed only strictly after the stored time; a slot with no entry has never
        // been shown and loads at once.
        if (nextAllowedLoad != null && !now.after(nextAllowedLoad)) {
            AdLog.i(LOG_TAG, "Prestitial load skipped.");
            notifyDelegateSkippedLoad();
            return;
        }

        super.precache();

        // The after-precache stats are taken right after the base call returns, so they reflect
        // only work done synchronously.
        if (MeldelixAdsManager.memoryFeatureEnabled) {
            // Get and report memory stats
            HashMap<String, Object> memoryAfter = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(), "After precaching " + getAdSlotName());
            getReportService().reportMemoryStats(getAdSlotName(), null,
                    AdEvent.MemoryState.AfterPrecache,
                    (Long)memoryAfter.get("USED_PSS"),
                    (Long)memoryAfter.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(),
                    (Long)memoryAfter.get("THRESHOLD_PSS"),
                    (Long)memoryAfter.get("TOTAL_DEVICE_MEM"),
                    (String)memoryAfter.get("MESSAGE"));
        }

    }

    @Override
    public void reset() {

        // If the prestitial wasn't displayed, and we're waiting for an ad, just reset our state and remain idle.
        if (mLoadState == Interstitial.LoadState.LOADING_AD && mDisplayState == Interstitial.DisplayState.WAITING_FOR_AD) {
            mDisplayState = Interstitial.DisplayState.IDLE;
            mAdCompleted = false;
        }

        super.reset();
    }

    @Override
    public void showIfAvailable() {
        // With nothing loading or loaded the delegate is told the ad was skipped rather than left
        // waiting.
        if (mLoadState == Interstitial.LoadState.IDLE) {
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "An attempt to show an ad was made, but no ad was loading or loaded");
            }
            notifyDelegateSkippedAd();
            return;
        }
        show(null, true, null);
    }

    @Override
    public AdValidation validateAdModel(LineItem adModel) {
        // Treat adSlotType mismatch as a valid ad, but for prestitials only.
        if (adModel != null && LineItem.AdSlotType.Interstitial.equals(adModel.getAdSlotType())) {
            // An ad served for an interstitial slot is relabelled as prestitial so the base
            // validation accepts it. This changes the model passed in.
            adModel.setAdSlotType(LineItem.AdSlotType.Prestitial);
        }
        return super.validateAdModel(adModel);
    }

    @Override
    public void setDelegate(PrestitialAdDelegate adDelegate)
    {
        mAdDelegate = adDelegate;
    }

    @Override
    public boolean shouldShowAd()
    {
        // Prestitials are never suppressed at this level.
        return true;
    }

}
