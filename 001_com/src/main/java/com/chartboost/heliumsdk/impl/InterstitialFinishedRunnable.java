/*
 * Runs when an interstitial ends. It reports the finish to the native callbacks, clears the app's
 * showing-interstitial flag and schedules an inline notification pop on the UI thread. When
 * dispatchEvent is true, it also dispatches an interstitial-shown event for the current game, but
 * only if the delegate still allows ads.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.jni.Words2Callbacks;

public final class InterstitialFinishedRunnable implements Runnable {
    public final GameboardInterstitialDelegate delegate;
    public final boolean dispatchEvent;

    public InterstitialFinishedRunnable(GameboardInterstitialDelegate delegate, boolean dispatchEvent) {
        this.delegate = delegate;
        this.dispatchEvent = dispatchEvent;
    }

    @Override
    public final void run() {
        GameboardInterstitialDelegate gameboardInterstitialDelegate = this.delegate;
        boolean dispatchEvent = this.dispatchEvent;
        Words2Callbacks.onAdFinished();
        Words2Application.getInstance().setIsShowingInterstitial(false);
        // The pop is posted with a 400L delay instead of running inline, so it runs after this
        // method has already cleared the interstitial flag.
        UIUtils.runOnUIThreadDelayed(new InlineNotificationPopper(gameboardInterstitialDelegate), 400L);
        if (dispatchEvent) {
            try {
                // Throws GameNotFoundException when no game is current, which skips both the ad
                // check and the event.
                IGameManager currentGameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
                if (gameboardInterstitialDelegate.isAdAllowed(false)) {
                    gameboardInterstitialDelegate.dispatchInterstitialShownEvent(currentGameManager);
                }
            } catch (GameNotFoundException e) {
                // no current game, so there is nothing to report
            }
        }
    }
}
