/*
 * Reports a fatal game error to the native callbacks, but only when a current game can be found
 * and the error code is InvalidMove.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;

public final class FatalErrorTask implements Runnable {
    public final AppModelErrorCode errorCode;
    public final Move move;

    public FatalErrorTask(AppModelErrorCode errorCode, Move move) {
        this.errorCode = errorCode;
        this.move = move;
    }

    @Override
    public final void run() {
        try {
            // The returned manager is not used; the call only checks that a current game exists.
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        }
        catch (GameNotFoundException gameNotFoundException) {
            // With no current game the exception is reported and the task ends without notifying
            // the callbacks.
            Words2Application.getInstance().caughtException(gameNotFoundException);
            return;
        }

        // Every other error code falls through and does nothing.
        if (errorCode == AppModelErrorCode.InvalidMove) {
            Words2Callbacks.onFatalError(move.getGameId(), "game_error_oos");
        }
    }
}
