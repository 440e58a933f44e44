/*
 * Callback for an operation with no result. Any error makes the gameboard interstitial delegate
 * run its ad-state update with false, whatever the error code or message. Success does nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;

public class InterstitialErrorCallback implements AppModelCallback<Void> {

    public final GameboardInterstitialDelegate delegate;

    public InterstitialErrorCallback(GameboardInterstitialDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
        GameboardInterstitialDelegate.runAdStateUpdate(delegate, false);
    }

    @Override
    public void onComplete(Void value) { }
}
