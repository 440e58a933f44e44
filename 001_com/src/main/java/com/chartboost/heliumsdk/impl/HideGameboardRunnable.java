/*
 * Hides the gameboard on the current Cocos2d-x activity. When no activity is available, it logs a
 * caught NullPointerException under the lifecycle delegate's tag instead.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class HideGameboardRunnable implements Runnable {
    public static final HideGameboardRunnable INSTANCE = new HideGameboardRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameBoard();
        } else {
            // The exception is only built and logged, never thrown, so run returns normally.
            W2ComponentProvider.get().provideExceptionLogger()
                    .caughtException("GameboardLifecycleDelegate",
                    new NullPointerException("activity is null when trying to hide the gameboard"));
        }
    }
}
