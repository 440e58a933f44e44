package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Attaches the data delegate and starts chat listening before hiding the gameboard loading view on
 * the current Cocos2dx activity. The cast throws ClassCastException if that activity is not a
 * Words2UXActivity; a null activity skips the hide.
 */
public final class GameboardAttachRunnable implements Runnable {
    public final GameboardLifecycleDelegate delegate;

    public GameboardAttachRunnable(final GameboardLifecycleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        final GameboardLifecycleDelegate delegate = this.delegate;
        delegate.dataDelegate.onAttachToGame();
        delegate.chatDelegate.startListening();
        final Words2UXActivity words2UXActivity = (Words2UXActivity)Cocos2dxHelper.getActivity();
        if (words2UXActivity != null) {
            words2UXActivity.hideGameboardLoading();
        }
    }
}
