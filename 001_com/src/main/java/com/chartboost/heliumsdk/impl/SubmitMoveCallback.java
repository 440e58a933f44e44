/*
 * Handles the server's reply to a submitted move, with all state changes going to the shared
 * MoveManager. onError maps the remote error to an app error code and a message, deletes the local
 * move for two of those codes, clears the in-flight marker and notifies observers and the optional
 * callback. onPostExecute stores a non-null result in a transaction, clears the marker, notifies
 * observers, sends a submitted event with the parsed points and continues with the next local
 * action. onComplete records resign stats and reconciles the stored move with the result.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.Log;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.domain.GameMoveSubmittedEvent;
import com.meldelix.wwf3.move.domain.MoveManager;

public class SubmitMoveCallback extends SimpleRemoteServiceCallback<Move, Void> {
    /**
     * Owner of the in-flight actions, observers, repository, trackers and event bus that these
     * callbacks update.
     */
    public final MoveManager moveManager;
    public final Move move;
    public final long gameId;
    /**
     * May be null, and every use of it is checked for null first.
     */
    public final ISubmitGameActionCallback submitCallback;

    public SubmitMoveCallback(MoveManager moveManager, Context context, AppModelCallback appModelCallback, Move move, long gameId, ISubmitGameActionCallback submitCallback) {
        // Callers receive results through submitCallback and the game observers rather than
        // through an AppModelCallback.
        super(context, (AppModelCallback)null);
        this.moveManager = moveManager;
        this.move = move;
        this.gameId = gameId;
        this.submitCallback = submitCallback;
    }

    @Override
    public void onError(int requestId, RemoteServiceErrorCode remoteServiceErrorCode, String errorMessage) {
        String errorCommandMessage;
        AppModelErrorCode errorCode;
        // The switch uses the enum's ordinal, so the mapping depends on the declaration order of
        // RemoteServiceErrorCode: 1 is NoConnection, 2 is Timeout, 3 is UnknownServerFailure, 5 is
        // UnauthorizedAccess, 17 is InvalidMove, and every other ordinal, including 0 and 4, takes
        // the default branch.
        switch(remoteServiceErrorCode.ordinal()) {
            case 1:
                errorCode = AppModelErrorCode.NoConnection;
                // The template receives the move manager's applicationName as its format argument.
                errorCommandMessage = String.format(this.context.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.moveManager.applicationName});
                break;
            case 2:
                errorCode = AppModelErrorCode.Timeout;
                errorCommandMessage = this.context.getString(R.string.error_message_remote_service_command_timeout);
                break;
            case 3:
                errorCode = AppModelErrorCode.UnknownServerFailure;
                errorCommandMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                break;
            // This branch and the InvalidMove branch are the only ones that delete the local move;
            // the other codes keep it.
            default:
                errorCode = AppModelErrorCode.UnexpectedFailure;
                errorCommandMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);
                // The text includes errorCode, which in this branch is always UnexpectedFailure.
                this.moveManager.exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending move: " + errorCode));
                MoveManager.deleteMovesAndUpdateGameDisplayState(this.moveManager, this.move, this.gameId);
                break;
            case 5:
                errorCode = AppModelErrorCode.UnauthorizedAccess;
                errorCommandMessage = this.context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case 17:
                errorCode = AppModelErrorCode.InvalidMove;
                errorCommandMessage = this.context.getString(R.string.error_message_move_send_invalid);
                // As the last case it ends the switch without a break, and execution continues to
                // the shared cleanup below.
                MoveManager.deleteMovesAndUpdateGameDisplayState(this.moveManager, this.move, this.gameId);
        }

        // Runs for every error code after any deletion, so the game is no longer marked as in
        // flight.
        this.moveManager.gameActionsInFlight.remove(this.gameId);
        this.moveManager.gameObservers.notifyObserversOnSubmitMoveError(this.move, errorCode, errorCommandMessage);
        if(this.submitCallback != null) {
            this.submitCallback.onSubmitFailed(errorCode, errorCommandMessage);
        }

    }

    @Override
    public void onComplete(int requestId, Move result) {
        // A mismatch in the resign flag or the game id is only logged, and the result is still
        // stored below.
        if(result.isResignMove() != this.move.isResignMove() || result.getGameId() != this.gameId) {
            Log.e("MoveManager", "ERROR: Resulting move is different than what we meant to submit");
            this.moveManager.exceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
        }

        // Resign stats are based on the move this callback submitted, not on the server's result.
        if(this.move.isResignMove()) {
            this.moveManager.zTrackManager.ztSessionStatCounterIncrement("games_resigned", "overall");

            try {
                Game game = this.moveManager.gameCenter.getGame(this.gameId);
                // FAST games are counted as a milestone and other modes as a value; both counts
                // are keyed by the game's language and country code.
                if(game.getGameBoardMode() == GameBoardMode.FAST) {
                    this.moveManager.zTrackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                } else {
                    this.moveManager.zTrackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                }
            } catch (GameNotFoundException e) {
                // A missing game skips only the wordlist counter, because the overall counter has
                // already been incremented.
                this.moveManager.exceptionLogger.caughtException(e);
            }
        }

        try {
            // Copies the server's id, index, creation time and partial moves onto the existing
            // local move. If that move is not found, the result is inserted as a new move and the
            // miss is logged.
            this.moveManager.moveRepository.updateMove(result.getGameId(), result.getMoveIndex(), result.getMoveId(), result.getCreatedAt(), result.getPartialMoves());
        } catch (MoveNotFoundException e) {
            this.moveManager.moveRepository.createMove(result);
            this.moveManager.exceptionLogger.caughtException(e);
        }

        // Dispatched whether the move was updated or newly created.
        this.moveManager.eventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
    }

    @Override
    public void onPostExecute(int requestId, Move result) {
        // On this path the in-flight marker stays set and no submitted event is sent; only the log
        // entry and the optional callback report the failure.
        if(result == null) {
            this.moveManager.exceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");
            if(this.submitCallback != null) {
                this.submitCallback.onSubmitFailed(AppModelErrorCode.InvalidMove, "Submitted move was somehow null");
            }

        } else {
            this.moveManager.localStorage.performTransaction(new IncomingMoveRunnable(this, result));
            this.moveManager.gameActionsInFlight.remove(this.gameId);
            this.moveManager.gameObservers.notifyObserversOnSubmitMoveFinished(result);
            // A missing "points" value is not parsed and leaves points at 0.
            String pointsString = result.getCustomProperties().get("points");
            int points = 0;

            try {
                if(pointsString != null) {
                    // Parsed as a double and truncated toward zero, so "12.7" gives 12 and "-3.5"
                    // gives -3; values outside int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                    points = (int)Double.parseDouble(pointsString);
                }
            } catch (NumberFormatException e) {
                // An unparsable value such as "abc" is logged and points stays 0, so the event
                // below is still sent.
                CommonUtils.logErrorStrings("ERROR: Unable to parse pointsString: ", pointsString, "MoveManager");
                this.moveManager.exceptionLogger.caughtException("MoveManager", e);
            }

            this.moveManager.eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, false, points));
            // Called last, after the observers and the event, passing the result and
            // submitCallback so the move manager can submit the game's next local action.
            this.moveManager.submitNextLocalGameAction(this.gameId, this.submitCallback, result);
        }
    }

}
