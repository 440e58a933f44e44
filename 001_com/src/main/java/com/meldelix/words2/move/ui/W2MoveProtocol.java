/*
 * Implements the move protocol by passing swap-plus partial moves to MoveManager and handling the
 * two checked failures that MoveManager can raise. It builds a callback that refreshes move
 * notifications once the submission finishes. A missing game is only logged. Missing swap-plus
 * inventory is logged and also reported as a fatal error for that game.
 */
package com.meldelix.words2.move.ui;

import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.domain.MoveManager;

import javax.inject.Inject;

public class W2MoveProtocol implements MoveProtocol {

  private static final String logTag = W2MoveProtocol.class.getSimpleName();

  private final ExceptionLogger exceptionLogger;
  private MoveManager moveManager;

  @Inject W2MoveProtocol(
      ExceptionLogger exceptionLogger,
      MoveManager moveManager
  )
  {
    this.exceptionLogger = exceptionLogger;
    this.moveManager = moveManager;
  }

  @Override
  public String getProtocolName() {
    // Fixed identifier that this implementation returns through IProtocol.
    return "MoveProtocol";
  }

  @Override
  public void addSwapPlusPartialMove(long gameId, String rack, int slot1, int slot2, long gigId) {
    try {
      // Only the finished callback acts. Start and failure callbacks are empty, so a failed
      // submission does not refresh notifications here.
      ISubmitGameActionCallback callback = new ISubmitGameActionCallback() {
        @Override
        public void onSubmitStarted(GameAction gameAction) {}

        @Override
        public void onSubmitFailed(AppModelErrorCode appModelErrorCode, String s) {}

        @Override
        public void onSubmitFinished(GameAction gameAction) {
          Words2Callbacks.updateMoveNotifications();
        }
      };
      // The rack, both slot indices and gigId are forwarded without any checks; validation, if
      // any, happens inside MoveManager.
      moveManager.addSwapPlusPartialMove(gameId, rack, slot1, slot2, gigId, callback);
    } catch (GameNotFoundException e) {
      // Logs the error to logcat and to the exception logger but sends no signal back through
      // Words2Callbacks.
      Log.e(logTag, "ERROR: Unable to retrieve game for specified gameId", e);
      exceptionLogger.caughtException(logTag, e);
      return;
    } catch(InsufficientInventoryException e) {
      Log.e(logTag, "ERROR: Insufficient Swap+ inventory", e);
      exceptionLogger.caughtException(logTag, e);
      // Unlike the missing-game case, this path also notifies the caller's side with a fatal error
      // key tied to the same gameId.
      Words2Callbacks.onFatalError(gameId, "game_error_swap_plus_no_inventory");
      return;
    }

  }

  @Override
  public void detach()
  {
  }
}
