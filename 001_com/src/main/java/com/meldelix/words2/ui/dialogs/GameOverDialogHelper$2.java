/*
 * Callback for a request that yields a Game, where both outcomes reset the helper's gameId to -1
 * and pendingGame to null. Success reports onGameCreated, and failure passes the error message to
 * onGameCreatingFailed.
 */
package com.meldelix.words2.ui.dialogs;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class GameOverDialogHelper$2 implements AppModelCallback<Game> {
  final /* synthetic */ GameOverDialogHelper helper;
  
  GameOverDialogHelper$2(GameOverDialogHelper gameOverDialogHelper) {
    this.helper = gameOverDialogHelper;
  }
  
  @Override
  public final void onComplete(Game game) {
    // Success here never calls onShowGame, so the listener hears only that the game was created.
    this.helper.listener.onGameCreated();
    this.helper.gameId = -1;
    this.helper.pendingGame = null;
  }
  
  @Override
  public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    this.helper.listener.onGameCreatingFailed(str);
    this.helper.gameId = -1;
    this.helper.pendingGame = null;
  }
}
