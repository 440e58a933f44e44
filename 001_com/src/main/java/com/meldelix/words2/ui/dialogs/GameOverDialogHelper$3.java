/*
 * Callback for a game-creation request. On success it makes the new game the current one in the
 * application's game center, handing over the helper's gameCenterCallback to receive that outcome.
 * On failure it reports the message to the listener and resets gameId and pendingGame.
 */
package com.meldelix.words2.ui.dialogs;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;

final class GameOverDialogHelper$3 implements AppModelCallback<Game> {
  final /* synthetic */ GameOverDialogHelper helper;
  
  GameOverDialogHelper$3(GameOverDialogHelper gameOverDialogHelper) {
    this.helper = gameOverDialogHelper;
  }
  
  @Override
  public final void onComplete(Game game) {
    // No helper state is reset on this path.
    Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), this.helper.gameCenterCallback);
  }
  
  @Override
  public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    // Only the TooManyGames code logs an analytics event, but every error code still reaches the
    // listener and resets the state.
    if (appModelErrorCode == AppModelErrorCode.TooManyGames)
      WFApplication.getZTrackManager().logEvent("game_action: game_create: failure: full_client_error"); 
    this.helper.listener.onGameCreatingFailed(str);
    this.helper.gameId = -1;
    this.helper.pendingGame = null;
  }
}
