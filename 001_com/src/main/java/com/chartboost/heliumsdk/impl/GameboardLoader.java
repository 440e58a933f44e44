/*
 * Runnable that, when run, reads the board description and game id from the game manager and
 * passes both to the native gameboard loader; values are read at run time, not at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.jni.NativeWords2Callbacks;

public final class GameboardLoader implements Runnable {
    public final IGameManager gameManager;

    public GameboardLoader(IGameManager iGameManager) {
        this.gameManager = iGameManager;
    }

    @Override
    public final void run() {
        NativeWords2Callbacks.nativeLoadGameboard(this.gameManager.getGameBoardDescription(), this.gameManager.getGameId());
    }
}
