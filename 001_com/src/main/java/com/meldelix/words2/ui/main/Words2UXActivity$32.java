/*
 * Set-current-game callback that first restores the main UI in both outcomes. Success then starts
 * the game, while failure opens the FTUE language selector dialog instead.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2UXActivity$32 implements AppModelCallback<IGameManager>
{
    final Words2UXActivity activity;

    Words2UXActivity$32(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String message)
    {
        activity.showMainUI();
        activity.displayFTUELanguageSelectorDialog();
    }

    @Override
    public final void onComplete(IGameManager gameManager)
    {
        activity.showMainUI();
        activity.onGameStarted();
    }
}
