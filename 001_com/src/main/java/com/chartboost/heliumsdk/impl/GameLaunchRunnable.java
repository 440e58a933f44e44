/*
 * Looks up a game by id through the delegate's game center, opens it with a navigator built for
 * the current activity, and then settles the bridge promise with true.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;

import java.util.Objects;

public final class GameLaunchRunnable implements Runnable {
    public final W3RNGameListBridgeDelegate delegate;
    public final long gameId;
    public final Promise promise;

    public GameLaunchRunnable(final W3RNGameListBridgeDelegate delegate, final long gameId, final Promise promise) {
        this.delegate = delegate;
        this.gameId = gameId;
        this.promise = promise;
    }

    @Override
    public final void run() {
        final W3RNGameListBridgeDelegate delegate = this.delegate;
        final long gameId = this.gameId;
        final Promise promise = this.promise;
        // The navigator gets the id read back from the stored game. If GameNotFoundException is
        // thrown, no navigation happens and the promise resolves false instead of being rejected.
        Objects.requireNonNull(delegate);
        try {
            final Game game = delegate.gameCenter.getGame(gameId);
            delegate.gameNavigatorFactory.create(delegate.application.getCurrentActivity()).execute(Long.valueOf(game.getGameId()));
            promise.resolve(Boolean.TRUE);
        }
        catch (GameNotFoundException ex) {
            promise.resolve(Boolean.FALSE);
        }
    }
}
