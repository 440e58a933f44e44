/*
 * Decides whether to show a full-screen prestitial ad and shows it through two paths. As a popup
 * receiver registered under ZADEPrestitial, it answers the popup manager's queries with
 * shouldShowAdPrestitial(). When asked to show, it creates an interstitial whose delegate shows
 * the ad on load and calls dismissPopup() on each outcome. React Native calls showPrestitial()
 * instead, which parks a promise until resolvePendingPromise() runs. Both paths write the same
 * interstitialAd field, so the later call replaces the earlier ad reference.
 */
package com.meldelix.words2.ads.domain;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;

import android.app.Activity;
import android.content.Context;

import com.chartboost.heliumsdk.impl.PrestitialAdDelegate;
import com.facebook.react.bridge.Promise;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2AdsPrestitialManager implements PopupManager.IPopupReceiver {
    /**
     * String.hashCode is defined by the language, so this id is the same on every run as long as
     * the class keeps its name.
     */
    public static final int prestitialQueryId = Words2AdsPrestitialManager.class.getSimpleName().hashCode();
    public InterstitialAd interstitialAd;
    /**
     * Written only in onDisplayedAd and never reset by this class.
     */
    private boolean adDisplayed;
    private boolean popupShowing = false;
    public RNSettingsManager settingsManager;
    /**
     * Holds the promise of the most recent showPrestitial call until resolvePendingPromise clears
     * it.
     */
    private Promise pendingPromise;
    private PopupManager popupManager;
    private Words2AdsPrestitialEOSConfig eosConfig;
    private InventoryManager inventoryManager;
    private Words2UserPreferences userPreferences;

    @Inject
    Words2AdsPrestitialManager(PopupManager popupManager, Words2AdsPrestitialEOSConfig words2AdsPrestitialEOSConfig, InventoryManager inventoryManager, Words2UserPreferences words2UserPreferences, RNSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
        this.popupManager = popupManager;
        this.eosConfig = words2AdsPrestitialEOSConfig;
        this.inventoryManager = inventoryManager;
        this.userPreferences = words2UserPreferences;
        // Registration happens in the constructor, so the popup manager can query this object as
        // soon as it is built.
        this.popupManager.registerPopupQuery("ZADEPrestitial", this);
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public void onShowPopup(String invokeId, Context context) {
        // Once an ad has displayed, later show requests show nothing and only send popupDismissed.
        if (!this.adDisplayed) {
            loadAndShowAd(context);
        } else {
            dismissPopup();
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String id) {
        // The id is not read; the answer depends only on the current eligibility check.
        if (shouldShowAdPrestitial()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return this.popupShowing;
    }

    /**
     * Checks eligibility again because conditions may have changed since onQuery. If they no
     * longer hold, nothing is shown and the popup is dismissed.
     */
    private synchronized void loadAndShowAd(Context context) {
        if (shouldShowAdPrestitial()) {
            // The delegate shows the ad as soon as it loads. Failure, display, dismissal, skip and
            // memory-threshold callbacks all go to dismissPopup(), while clicks and volume queries
            // do not.
            InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
                @Override
                public final void onLoadedAd(String adSlotName) {
                    // The field is read when the callback fires, so if another call has replaced
                    // interstitialAd since then, the newer ad is the one shown.
                    if (Words2AdsPrestitialManager.this.interstitialAd != null) {
                        Words2AdsPrestitialManager.this.interstitialAd.show("");
                    }
                }

                @Override
                public final void onClickedAd(String adSlotName) {
                }

                @Override
                public final void onFailedToLoadAd(String adSlotName) {
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final void onDisplayedAd(String adSlotName) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
                    Words2AdsPrestitialManager.this.adDisplayed = true;
                    // popupDismissed is reported right after display, not when the ad closes;
                    // onDismissedAd calls dismissPopup() again later.
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final void onFailedToDisplayAd(String adSlotName, boolean wasPreloaded) {
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final void onDismissedAd(String adSlotName, boolean fromPreloadQueue) {
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final void onSkippedAd(String adSlotName) {
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final void onFailedMemoryThreshold(String adSlotName, String errorMessage) {
                    Words2AdsPrestitialManager.this.dismissPopup();
                }

                @Override
                public final float getVolumeForAd(String adSlotName) {
                    // Ads play muted whenever game sound is off: the volume is 1.0 or 0.0, never a
                    // level in between.
                    return Words2AdsPrestitialManager.this.settingsManager.isGameSoundEnabled() ? 1.0f : 0.0f;
                }
            };
            // Prefers the given context when it is an Activity, and otherwise falls back to the
            // application's current activity; either one is passed to the ad manager.
            Activity activity = context instanceof Activity ? (Activity) context : Words2Application.getInstance().getCurrentActivity();
            this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(delegate, "MOB_WWF2_PRE", activity);
            // A null ad means creation failed, so the popup is released at once; otherwise
            // popupShowing stays true until a delegate callback dismisses it.
            if (this.interstitialAd == null) {
                dismissPopup();
            } else {
                this.popupShowing = true;
            }
        } else {
            dismissPopup();
        }
    }

    /**
     * Eligible only when three checks pass: the user group is enabled (enableForFreeUsers applies
     * when shouldShowAds() is true, enableForPaidUsers when it is false), the configured package
     * is not installed, and enough time has passed since the last display.
     */
    public boolean shouldShowAdPrestitial() {
        boolean appInstalled;
        boolean shouldShowAds = this.inventoryManager.shouldShowAds();
        String packageName = this.eosConfig.installedPackageName;
        boolean enabledForUser = false;
        // No package configured, whether null or empty, counts as not installed, so it never
        // blocks the ad.
        if (packageName == null || packageName.isEmpty()) {
            appInstalled = false;
        } else {
            appInstalled = Words2Application.getInstance().isAppInstalled(packageName);
            // Each eligibility check records the install state for this package in preferences, so
            // both onQuery and loadAndShowAd write it.
            this.userPreferences.setHasEverInstalled(packageName, appInstalled);
        }
        if ((this.eosConfig.enableForFreeUsers && shouldShowAds) || (this.eosConfig.enableForPaidUsers && !shouldShowAds)) {
            enabledForUser = true;
        }
        // The elapsed time must be strictly greater than the threshold in milliseconds. With the
        // default of 1 day the limit is 86,400,000 ms: an ad seen 23 hours ago blocks, and one
        // seen 25 hours ago passes.
        if (System.currentTimeMillis() - this.userPreferences.getLastTimeSawAdPrestitial() > TimeUnit.MILLISECONDS.convert(this.eosConfig.lastSeenThresholdInDays, TimeUnit.DAYS)) {
            return enabledForUser && !appInstalled;
        }
        return false;
    }

    /**
     * Called from React Native: loads and shows the prestitial; the promise is resolved when the
     * ad ends, fails or cannot be created.
     */
    public void showPrestitial(Promise promise) {
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        this.pendingPromise = promise;
        // The delegate gets this manager and the activity. Unlike the popup path, no eligibility
        // check runs here and popupShowing is not touched.
        this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(new PrestitialAdDelegate(this, activity), "MOB_WWF2_PRE", activity);
        if (this.interstitialAd == null) {
            // Creation failed, so the caller's promise is resolved right away with null rather
            // than left pending.
            resolvePendingPromise();
        }
    }

    /**
     * Resolves the promise of the last showPrestitial call, once.
     */
    public void resolvePendingPromise() {
        // The field is read and cleared before resolve(), so a repeated or nested call finds null
        // and does nothing.
        Promise promise = this.pendingPromise;
        this.pendingPromise = null;
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void dismissPopup() {
        // popupShowing is reset before the popup manager is notified, so isShowingPopup() already
        // reports false if the manager checks it during popupDismissed.
        this.popupShowing = false;
        this.popupManager.popupDismissed("ZADEPrestitial");
    }
}
