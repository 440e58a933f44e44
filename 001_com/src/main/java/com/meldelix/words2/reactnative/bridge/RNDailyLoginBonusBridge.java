/*
 * Exposes daily login bonus actions to React Native JS and forwards each one to the injected
 * W2DailyLoginBonusRNBridge, which does the work. showWatchToEarn and startRewardSequence are
 * posted to the UI thread; the other calls run on the thread the JS call arrives on.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;

import javax.inject.Inject;

public class RNDailyLoginBonusBridge extends ReactContextBaseJavaModule {
    @Inject
    W2DailyLoginBonusRNBridge mBridge;

    public RNDailyLoginBonusBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    // <editor-fold desc="RN DailyLoginBonus Bridge">

    @ReactMethod
    public void canShowWatchToEarn(Promise promise) {
        // The promise is handed on unsettled; the inner bridge is responsible for resolving or
        // rejecting it.
        mBridge.canShowWatchToEarn(promise);
    }

    @ReactMethod
    public void showWatchToEarn() {
        UIUtils.runOnUIThread(() -> mBridge.showWatchToEarn());
    }

    @ReactMethod
    public void startRewardSequence(String sequenceId, String sourceId) {
        UIUtils.runOnUIThread(() -> mBridge.startRewardSequence(sequenceId, sourceId));
    }

    @ReactMethod
    public void setClaimResult(ReadableArray data) {
        // The JS array is passed through unconverted, on the calling thread.
        mBridge.setClaimResult(data);
    }

    @Override
    public String getName() {
        return "RNDailyLoginBonusBridge";
    }

    // </editor-fold>
}
