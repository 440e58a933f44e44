/*
 * Connects React Native to the ad code. The constructor injects the managers and publishes the
 * banner height as an integer observable. Hide and unhide requests become BannerAdDisplayEvents on
 * the event bus, tagged with the caller's reason. Precache, prestitial and interstitial requests
 * go to AdsManager or the prestitial manager. Promise methods resolve with booleans or hand the
 * promise to runnables; interstitial failure resolves false instead of rejecting.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.res.Resources;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.ShowPrestitialRunnable;
import com.chartboost.heliumsdk.impl.PromiseResolveRunnable2;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.wwf3.ads.domain.ZADEHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableInt;

import javax.inject.Inject;

/**
 * Lets React Native hide and show banner ads and trigger prestitial and interstitial ads.
 */
public class RNAdsBridge extends ReactContextBaseJavaModule {

    /**
     * Key under which JavaScript reads the banner height, so it must match the JS side.
     */
    private final static String RN_OBSERVABLE_AD_HEIGHT = "ads.bannerHeight";

    @Inject public AdsManager mAdsManager;
    @Inject public EventBus mEventBus;
    @Inject public Words2Application mApplication;
    @Inject public Words2AdsPrestitialManager mAdsPrestitialManager;

    /**
     * Set once in the constructor; nothing in this class updates it later, so a change in no-ads
     * status is not pushed to JS.
     */
    private RNObservable<Integer> mBannerAdHeightBridgeObservable;

    public RNAdsBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Must run before the height line below, because hasPermanentNoAds and getBannerAdHeight
        // both read mApplication, which is null until injection.
        W2ComponentProvider.get().inject(this);
        // if we are a paid user, then we have no ad height
        Integer adHeight = (mApplication.hasPermanentNoAds()) ? 0 : getBannerAdHeight();
        mBannerAdHeightBridgeObservable = new RNObservableInt(RN_OBSERVABLE_AD_HEIGHT, adHeight);
    }

    @Override
    public String getName() {
        return "RNAdsBridge";
    }

    /**
     * Banner ad height in dp: the larger of the banner_height dimension converted from px
     * and the height calculated by ZADEHelper. Returns 0 if the display density is 0.
     */
    private int getBannerAdHeight() {
        // Density comes from the system resources, while the dimension below comes from the
        // application's resources. For example, a banner_height of 150 px at density 3.0 gives 50.
        // The cast truncates, so 100 px at 1.5 gives 66.
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (density == 0) {
            // The error is reported rather than thrown, so construction still finishes with a
            // height of 0.
            mApplication.caughtException(new RuntimeException("getBannerAdHeight failed. density = 0"));
            return 0;
        }

        // calculate based 1x value
        int calculatedHeight = (int)(mApplication.getResources().getDimension(R.dimen.banner_height) / density);
        // If ZADEHelper returns 60 and the dimension gives 50, the observable gets 60.
        return Math.max(ZADEHelper.calculateBannerHeight(mApplication), calculatedHeight);
    }

    @ReactMethod
    public void updateBannerAdHeight() {
        // Does nothing on Android.
    }

    @ReactMethod
    public void hideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_ADS, reason));
    }

    @ReactMethod
    public void unhideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, reason));
    }

    @ReactMethod
    public void precacheAd() {
        mAdsManager.precacheAd();
    }

    @ReactMethod
    public void shouldShowPrestitial(final Promise promise) {
        // Resolves straight away with the manager's answer, on the bridge thread.
        promise.resolve(mAdsPrestitialManager.shouldShowAdPrestitial());
    }

    @ReactMethod
    public void showPrestitial(final Promise promise) {
        // The runnable gets this module and the promise, and it runs on the UI thread. Resolving
        // the promise is left to it.
        UIUtils.runOnUIThread(new ShowPrestitialRunnable(this, promise));
    }

    @ReactMethod
    public void showInterstitialAd(final Promise promise) {
        mAdsManager.showInterstitialAd(new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                promise.resolve(Boolean.TRUE);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                mApplication.caughtException(new RuntimeException(CommonUtils.concatObject("showInterstitialAd failed. ", message)));
                // Resolving false instead of rejecting means an awaiting JS caller gets a value,
                // not a thrown error.
                promise.resolve(Boolean.FALSE);
            }
        });
    }

    @ReactMethod
    public void onAdFinished(Promise promise) {
        // The promise is wrapped in a runnable given to the manager, so when it resolves depends
        // on performActionAfterAdFinishesIfNeeded.
        mAdsManager.performActionAfterAdFinishesIfNeeded(new PromiseResolveRunnable2(promise));
    }
}
