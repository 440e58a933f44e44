/*
 * Completion handler for setting the current game, carrying the id of the game being opened. It
 * reports and stops if the manager is null or is not the game center's current manager. Otherwise
 * it marks that game's chat messages read, turns chat display on and tells the activity the game
 * has started.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;

final class Words2UXActivity$27 implements AppModelCallback<IGameManager>
{
    final Words2UXActivity activity;
    final long gameId;

    Words2UXActivity$27(Words2UXActivity activity, long gameId)
    {
        this.activity = activity;
        this.gameId = gameId;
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
                // Missing chat messages or users are ignored here, so chat display and
                // onGameStarted still run.
                try {
                    activity.fragmentManager.markChatMessagesRead(gameId);
                } catch (ChatMessageNotFoundException e) {
                } catch (UserNotFoundException e) {
                }
                gameManager.setShouldShowChat(true);
                activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            activity.app.caughtException(e);
        }
    }
}
