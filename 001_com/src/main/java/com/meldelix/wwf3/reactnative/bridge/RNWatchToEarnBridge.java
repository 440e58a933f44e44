/*
 * Relays reward-ad requests from JavaScript to an injected IDelegate. Init and load requests are
 * wrapped in task objects built from this bridge and the caller's promise and posted to the UI
 * thread. Show requests post a lambda to the same thread, and the two reporting calls reach the
 * delegate on the calling thread. The bridge never settles a promise itself; that is left to
 * whatever receives it.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.InitMobileAdsTask;
import com.chartboost.heliumsdk.impl.WatchToEarnAdRequestRunnable;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.reactnative.RNHelper;

import javax.inject.Inject;

public class RNWatchToEarnBridge extends ReactContextBaseJavaModule {

    /**
     * Operations the bridge forwards; the three promise-taking methods receive the caller's
     * promise untouched.
     */
    public interface IDelegate {
        void initMobileAdsIfNecessary(Promise promise);
        void requestLoadWatchToEarnAd(String placement, Promise promise);
        void requestShowWatchToEarnAd(String placement, String customData, Promise promise);
        void reportSurfaced(String placement);
        void reportSurfaceClick(String placement);
    }

    @Inject public RNHelper mRNHelper;
    @Inject public IDelegate mDelegate;

    public RNWatchToEarnBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNWatchToEarnBridge";
    }

    @ReactMethod
    public void initMobileAdsIfNecessary(Promise promise) {
        // The task is posted with UIUtils.runOnUIThread and the method returns at once, leaving
        // the promise to the task.
        UIUtils.runOnUIThread(new InitMobileAdsTask(this, promise));

    }

    @ReactMethod
    public void requestLoadWatchToEarnAd(String placement, Promise promise) {
        UIUtils.runOnUIThread(new WatchToEarnAdRequestRunnable(this, placement, promise));
    }

    @ReactMethod
    public void requestShowWatchToEarnAd(String placement, String customData, Promise promise) {
        // placement, customData and promise are captured and forwarded unchanged once the lambda
        // runs on the UI thread.
        UIUtils.runOnUIThread(() -> mDelegate.requestShowWatchToEarnAd(placement, customData, promise));
    }

    @ReactMethod
    public void reportSurfaced(String placement) {
        // Called directly on the calling thread, unlike the three promise-based methods.
        mDelegate.reportSurfaced(placement);
    }

    @ReactMethod
    public void reportSurfaceClick(String placement) {
        mDelegate.reportSurfaceClick(placement);
    }
}
