/*
 * Handles one React Native request: opening the game with a given id through a
 * GameNavigatorFactory bound to the activity that is current when the call arrives.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge;

import javax.inject.Inject;

public class W3RNCreateGameBridgeDelegate implements RNCreateGameBridge.IDelegate {

    Words2Application application;
    GameNavigatorFactory gameNavigatorFactory;

    @Inject
    public W3RNCreateGameBridgeDelegate(Words2Application application, GameNavigatorFactory gameNavigatorFactory) {
        this.application = application;
        this.gameNavigatorFactory = gameNavigatorFactory;
    }

    @Override
    public void navigateToGameWithId(long gameId) {
        // The navigator is created on each call, so it targets the activity that is current at
        // that moment rather than one captured earlier.
        gameNavigatorFactory.create(application.getCurrentActivity()).execute(gameId);
    }
}
