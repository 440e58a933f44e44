/*
 * Callback for an asynchronous request that yields a game manager. On failure it hands the error
 * message to the helper's listener and resets the helper's gameId to -1 and pendingGame to null.
 * On success it tells the listener the game was created and should be shown.
 */
package com.meldelix.words2.ui.dialogs;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class GameOverDialogHelper$1 implements AppModelCallback<IGameManager> {
  final /* synthetic */ GameOverDialogHelper helper;
  
  GameOverDialogHelper$1(GameOverDialogHelper gameOverDialogHelper) {
    this.helper = gameOverDialogHelper;
  }
  
  @Override
  public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    this.helper.listener.onGameCreatingFailed(str);
    this.helper.gameId = -1;
    this.helper.pendingGame = null;
  }
  
  @Override
  public final void onComplete(IGameManager gameManager) {
    // Unlike the error path, success leaves gameId and pendingGame as they are.
    this.helper.listener.onGameCreated();
    this.helper.listener.onShowGame();
  }
}
