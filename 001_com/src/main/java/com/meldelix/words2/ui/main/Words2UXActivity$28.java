/*
 * Completion handler for setting the current game. When the returned manager is non-null and still
 * the game center's current one, it turns chat display on and calls onGameStarted. Otherwise it
 * reports a NullPointerException or an IllegalStateException to the application and does nothing
 * more.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.GameNotFoundException;

final class Words2UXActivity$28 implements AppModelCallback<IGameManager>
{
    final Words2UXActivity activity;

    Words2UXActivity$28(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String message)
    {
    }

    @Override
    public final void onComplete(IGameManager gameManager)
    {
        try {
            if (null == gameManager) {
                activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (gameManager != activity.app.getGameCenter().getCurrentGameManager()) {
                activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                gameManager.setShouldShowChat(true);
                activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            activity.app.caughtException(e);
        }
    }
}
