/*
 * Exposes banner ad controls to JavaScript as RNAdsBridge. Hide and unhide requests become
 * BannerAdDisplayEvents on the EventBus, and the banner height is published through an
 * RNObservableInt. The height starts as the banner dimension in dp when ads should show, and as 0
 * otherwise. It can be filled in later by a JavaScript call or by InventoryManager's shouldShowAds
 * stream, which is observed on the main thread.
 */
package com.meldelix.words2.reactnative.bridge;

import android.content.res.Resources;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RNAdsBridge extends ReactContextBaseJavaModule {
    private static final String RN_OBSERVABLE_AD_HEIGHT = "ads.bannerHeight";

    @Inject EventBus mEventBus;
    @Inject Words2Application mApplication;
    @Inject InventoryManager mInventoryManager;
    @Inject AdsManager mAdsManager;
    @Inject ExceptionLogger mExceptionLogger;

    private RNObservable<Integer> mBannerAdHeightBridgeObservable;

    public RNAdsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);

        // Injection must finish before this line, because mApplication decides whether ads show.
        final int bannerAdHeight = mApplication.shouldShowAds() ? getBannerAdHeight() : 0;
        mBannerAdHeightBridgeObservable = new RNObservableInt(RN_OBSERVABLE_AD_HEIGHT, bannerAdHeight);

        mInventoryManager
            .shouldShowAdsObservable()
            .subscribeOn(W2Schedulers.executorScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateBannerAdHeight, mExceptionLogger::caughtException);
    }

    @Override
    public String getName() {
        return "RNAdsBridge";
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
    public void updateBannerAdHeight() {
        updateBannerAdHeight(mApplication.shouldShowAds());
    }

    public void updateBannerAdHeight(final boolean shouldShowAds) {
        // The height is written only while it is still 0 and ads should show; once set, it is
        // never cleared. For example, starting ad-free at 0, a later true sets it once, and any
        // further values leave it unchanged.
        if (mBannerAdHeightBridgeObservable.get() != 0 || !shouldShowAds) {
            return;
        }

        mBannerAdHeightBridgeObservable.set(getBannerAdHeight());
    }

    @ReactMethod
    public void onAdFinished(Promise promise) {
        // The promise resolves with null only when AdsManager runs the callback.
        mAdsManager.performActionAfterAdFinishesIfNeeded(() -> promise.resolve(null));
    }

    private int getBannerAdHeight() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Guards the division below: a zero density would give Infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        if (density == 0) {
            mApplication.caughtException(new RuntimeException("getBannerAdHeight failed. density = 0"));
            return 0;
        }
        // Converts pixels to dp; e.g. a dimension of 100 px at density 2.0 gives 50.
        int bannerAdHeight = (int) (mApplication.getResources().getDimension(R.dimen.banner_height) / density);
        return bannerAdHeight;
    }

}
