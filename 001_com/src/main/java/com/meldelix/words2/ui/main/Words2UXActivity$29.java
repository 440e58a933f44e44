/*
 * Completion handler for setting the current game when the app was opened with a launch action.
 * After the same null and current-manager checks as the other set-game handlers, it shows chat
 * only if the action data and flags match the ShowConversation launch action, then starts the
 * game.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.launch.ui.Words2LaunchActivity.LaunchAction;

final class Words2UXActivity$29 implements AppModelCallback<IGameManager>
{
    final Words2UXActivity activity;
    /**
     * Launch action data and flags captured when the game was opened, read later to decide whether
     * chat opens.
     */
    final String actionData;
    final int actionFlags;

    Words2UXActivity$29(Words2UXActivity activity, String actionData, int actionFlags)
    {
        this.activity = activity;
        this.actionData = actionData;
        this.actionFlags = actionFlags;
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
                gameManager.setShouldShowChat(LaunchAction.matchesAction(LaunchAction.ShowConversation, actionData, actionFlags));
                activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            activity.app.caughtException(e);
        }
    }
}
