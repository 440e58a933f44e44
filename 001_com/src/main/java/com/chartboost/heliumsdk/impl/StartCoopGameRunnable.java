/*
 * Starts a co-op game by installing a new CoopGameManager for the delegate's board mode as the
 * game center's current manager. It then either tells the current Words2UXActivity that the game
 * started or opens the game list activity marked as a co-op start.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.coop.ui.CoopGameManager;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;

public final class StartCoopGameRunnable implements Runnable {
    public final W3PartyBridgeDelegate delegate;

    public StartCoopGameRunnable(W3PartyBridgeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.delegate.mGameCenter.setCurrentGameManager(new CoopGameManager(this.delegate.gameBoardMode));
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
        // The manager is already set by this point, so with no current activity only the screen
        // change is skipped.
        if (currentActivity == null) {
            return;
        }
        if (currentActivity instanceof Words2UXActivity) {
            ((Words2UXActivity) currentActivity).onGameStarted();
            return;
        }
        Intent intent = new Intent(currentActivity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance and removes the
        // activities above it, and NEW_TASK lets the launch proceed from any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM_GAME_NAVIGATOR", true);
        intent.putExtra("IS_COOP_GAME", true);
        currentActivity.startActivity(intent);
    }
}
