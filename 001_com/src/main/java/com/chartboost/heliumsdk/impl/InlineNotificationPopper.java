/*
 * Runnable that re-enables inline notifications on the current Cocos2dx activity and then calls
 * popAndDisplay on its manager.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;

import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class InlineNotificationPopper implements Runnable {
    public final GameboardInterstitialDelegate delegate;

    @Override
    public final void run() {
        // A null delegate throws before anything is shown; the delegate is not read otherwise.
        Objects.requireNonNull(this.delegate);
        // When there is no current activity, the run does nothing; otherwise the activity is
        // fetched a second time for the manager lookup.
        if (Cocos2dxHelper.getActivity() != null) {
            InlineNotificationManager manager = InlineNotificationManager.getInstance(Cocos2dxHelper.getActivity());
            manager.setCanShowInlineNotif(true);
            manager.popAndDisplay();
        }
    }

    public InlineNotificationPopper(GameboardInterstitialDelegate delegate) {
        this.delegate = delegate;
    }
}
