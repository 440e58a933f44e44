/*
 * Implements MoveProtocol by mapping each of its three add methods to a fixed action string and
 * sending it through submitPartialMove. That method hands the request to MoveManager together with
 * a callback. When a submit finishes, the callback asks the native bridge to refresh move
 * notifications, and it ignores start and failure reports. Two exceptions are caught and logged: a
 * missing game and insufficient inventory. Only the inventory case also raises a fatal error for
 * the game on the native side, so the player is told the powerup could not be used.
 */
package com.meldelix.wwf3.move.ui;

import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.wwf3.move.domain.MoveManager;

import javax.inject.Inject;

public class W2MoveProtocol implements MoveProtocol {

    private static final String LOG_TAG = "W2MoveProtocol";

    public final ExceptionLogger exceptionLogger;
    public MoveManager moveManager;

    @Inject
    public W2MoveProtocol(ExceptionLogger exceptionLogger,
            MoveManager moveManager) {
        this.exceptionLogger = exceptionLogger;
        this.moveManager = moveManager;
    }

    /**
     * Shared path for all three add methods; gameAction is the action name that MoveManager
     * receives and that is also used to build the error key. The callback is created anew on each
     * call and holds no state.
     */
    public final void submitPartialMove(String gameAction, long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup) {
        try {
            ISubmitGameActionCallback callback = new ISubmitGameActionCallback() {
                @Override
                public void onSubmitFinished(GameAction action) {
                    // Runs only on success, so notifications are not refreshed after a failed
                    // submit.
                    Words2Callbacks.updateMoveNotifications();
                }

                @Override
                public void onSubmitFailed(AppModelErrorCode errorCode, String message) {
                }

                @Override
                public void onSubmitStarted(GameAction action) {
                }
            };
            moveManager.addPartialMoveWithTileIds(gameAction, gameId, rackString, movesRemaining, powerupBonusMoves, powerup, callback);
        } catch (GameNotFoundException e) {
            Log.e(LOG_TAG, "ERROR: Unable to retrieve game for specified gameId", e);
            exceptionLogger.caughtException(LOG_TAG, e);
        } catch (InsufficientInventoryException e) {
            Log.e(LOG_TAG, "ERROR: Insufficient inventory for " + gameAction, e);
            exceptionLogger.caughtException(LOG_TAG, e);
            // The error key is built from the action name; for example, "tile_swap_plus" gives
            // "game_error_tile_swap_plus_no_inventory".
            Words2Callbacks.onFatalError(gameId, "game_error_" + gameAction + "_no_inventory");
        }
    }

    @Override
    public void addSwapPlusPartialMove(long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup) {
        // The five arguments are passed on in the order the interface declares them.
        submitPartialMove("tile_swap_plus", gameId, rackString, movesRemaining, powerupBonusMoves, powerup);
    }

    @Override
    public void addTileBoostPowerupPartialMove(long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup) {
        submitPartialMove("tile_boost_powerup", gameId, rackString, movesRemaining, powerupBonusMoves, powerup);
    }

    @Override
    public void addTileBoostStreaksPartialMove(long gameId, String rackString, int movesRemaining, int powerupBonusMoves, long powerup) {
        submitPartialMove("tile_boost_streaks", gameId, rackString, movesRemaining, powerupBonusMoves, powerup);
    }

    @Override
    public String getProtocolName() {
        // Fixed name under which this protocol is identified through IProtocol.
        return "MoveProtocol";
    }

    /**
     * No listeners or resources are registered by this class, so detaching has nothing to release.
     */
    @Override
    public void detach() {
    }
}
