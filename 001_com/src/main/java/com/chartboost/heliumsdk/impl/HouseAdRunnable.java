/*
 * Shows a house ad over the activity returned by Cocos2dxHelper, passing the gameboard delegate
 * inside an InterstitialErrorCallback.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class HouseAdRunnable implements Runnable {

    public final GameboardInterstitialDelegate delegate;

    public HouseAdRunnable(GameboardInterstitialDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        GameboardInterstitialDelegate gameboardInterstitialDelegate = delegate;
        InterstitialErrorCallback errorCallback = new InterstitialErrorCallback(gameboardInterstitialDelegate);
        // The application, its house ads manager and the activity are all looked up when the task
        // runs, not when it is built, so they reflect the state at that moment.
        Words2Application.getInstance().getHouseAdsManager().showHouseAd(Cocos2dxHelper.getActivity(), errorCallback);
    }
}
