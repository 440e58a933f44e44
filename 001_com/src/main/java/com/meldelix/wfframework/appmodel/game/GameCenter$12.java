/*
 * Handles the server's answer to one move submission and drives its retry loop. On success
 * onPostExecute stores the returned move through a storage transaction, clears the game's
 * in-flight mark, tells observers, dispatches a submitted event with the move's points and asks
 * GameCenter to submit the next queued action, while onComplete checks the move and records resign
 * statistics. On error the remote code is mapped to an app error code and message, and the move is
 * either resubmitted after a growing delay or reported as failed. Each resubmission passes
 * retryCount + 1 to submitMoveToServer.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

class GameCenter$12 extends SimpleRemoteServiceCallback<Move, Void> {
    final GameCenter this$0;
    /**
     * Game the submission belongs to; used to clear its in-flight mark, to look up the game for
     * resign statistics and to compare with the game id of the server's move.
     */
    final long val$gameId;
    /**
     * The move as submitted locally; resent unchanged on each retry, and its game id and move
     * index are what deleteMovesFromMoveIndex receives when the error is final.
     */
    final Move val$localMove;
    /**
     * Number of earlier attempts for this move; once it reaches 3, a retriable error is reported
     * instead of retried.
     */
    final int val$retryCount;
    /**
     * May be null: both places that call it check first, and it is also passed on to retries and
     * to the next queued action.
     */
    final ISubmitGameActionCallback val$submitCallback;

    GameCenter$12(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, Move move, long gameId, ISubmitGameActionCallback iSubmitGameActionCallback, int retryCount) {
        super(context, appModelCallback);
        this.this$0 = gameCenter;
        this.val$localMove = move;
        this.val$gameId = gameId;
        this.val$submitCallback = iSubmitGameActionCallback;
        this.val$retryCount = retryCount;
    }

    /**
     * A mismatch in resign flag or game id is only logged; the method still records statistics and
     * dispatches the accepted event either way.
     */
    public void onComplete(int resultCode, Move move) {
        if (move.isResignMove() != this.val$localMove.isResignMove() || move.getGameId() != this.val$gameId) {
            Log.e(GameCenter.LOG_TAG, "ERROR: Resulting move is different than what we meant to submit");
            this.this$0.mExceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
        }
        // The overall resign counter always rises; the per-language counter then uses the
        // milestone variant for FAST board games and the value variant otherwise, and a missing
        // game skips only that second counter.
        if (this.val$localMove.isResignMove()) {
            this.this$0.mZTrackManager.ztSessionStatCounterIncrement("games_resigned", "overall");
            try {
                Game game = this.this$0.getGame(this.val$gameId);
                if (game.getGameBoardMode() == Game.GameBoardMode.FAST) {
                    this.this$0.mZTrackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                } else {
                    this.this$0.mZTrackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                }
            } catch (GameNotFoundException e) {
                this.this$0.mExceptionLogger.caughtException(e);
            }
        }
        this.this$0.mEventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
    }

    /**
     * canRetry starts at 1 and only InvalidMove and unrecognised codes set it to 0; those two
     * cases also call deleteMovesFromMoveIndex with this move's game id and move index.
     */
    public void onError(int resultCode, RemoteServiceErrorCode remoteServiceErrorCode, String serverMessage) {
        AppModelErrorCode appModelErrorCode;
        String message;
        int canRetry = 1;
        switch (remoteServiceErrorCode) {
            case NoConnection:
                appModelErrorCode = AppModelErrorCode.NoConnection;
                // The no-connection message is a format string filled with the application's name.
                message = String.format(this.mApplicationContext.getString(R.string.error_message_internet_connection_required_message), new Object[]{this.this$0.mApplicationName});
                break;
            case Timeout:
                appModelErrorCode = AppModelErrorCode.Timeout;
                message = this.mApplicationContext.getString(R.string.error_message_remote_service_command_timeout);
                break;
            case UnauthorizedAccess:
                appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                message = this.mApplicationContext.getString(R.string.error_message_remote_service_command_access_unauthorized);
                break;
            case InternalServerError:
                appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                message = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_server_error);
                break;
            case InvalidMove:
                appModelErrorCode = AppModelErrorCode.InvalidMove;
                message = this.mApplicationContext.getString(R.string.error_message_move_send_invalid);
                this.this$0.mLocalStorage.getMoveStorage().deleteMovesFromMoveIndex(this.val$localMove.getGameId(), this.val$localMove.getMoveIndex());
                canRetry = 0;
                break;
            default:
                appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
                message = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                // Unrecognised codes are also reported to the exception logger as a
                // GameCenterException before the stored moves are cut back.
                this.this$0.mExceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending move: " + appModelErrorCode));
                this.this$0.mLocalStorage.getMoveStorage().deleteMovesFromMoveIndex(this.val$localMove.getGameId(), this.val$localMove.getMoveIndex());
                canRetry = 0;
                break;
        }
        // Give up when the error is final or three retries have passed: a Timeout with retryCount
        // 3 ends here, while one with retryCount 2 schedules another attempt with count 3. Giving
        // up clears the in-flight mark, then notifies every observer and the callback while
        // holding the observers lock.
        if (canRetry == 0 || this.val$retryCount >= 3) {
            this.this$0.markGameActionSubmissionFinished(this.val$gameId);
            synchronized (this.this$0.mObservers) {
                Iterator it = this.this$0.mObservers.iterator();
                while (it.hasNext()) {
                    ((IGameCenterObserver) it.next()).onSubmitMoveError(this.val$localMove, appModelErrorCode, message);
                }
                if (this.val$submitCallback != null) {
                    this.val$submitCallback.onSubmitFailed(appModelErrorCode, message);
                }
            }
            return;
        }
        // Resubmit after a delay that grows with each retry
        Observable.timer((long) ((this.val$retryCount + 1) * 5000), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).map(GameCenter$12$$Lambda$2.lambdaFactory$(this, this.val$localMove, this.val$retryCount, this.val$submitCallback)).doOnError(GameCenter$12$$Lambda$3.lambdaFactory$(this)).subscribe();
    }

    /**
     * Ignores the tick value, resubmits the same move with retryCount + 1 and returns an empty
     * Observable as the mapped item.
     */
    static Observable _lambda$onError$1(GameCenter$12 submitCallback, Move move, int retryCount, ISubmitGameActionCallback iSubmitGameActionCallback, Long tick) {
        submitCallback.this$0.submitMoveToServer(move, retryCount + 1, iSubmitGameActionCallback);
        return Observable.empty();
    }

    /**
     * Only logs; neither observers nor the submit callback hear of a failure in the delay itself.
     */
    static void _lambda$onError$2(GameCenter$12 submitCallback, Throwable error) {
        Log.e(GameCenter.LOG_TAG, "ERROR: Encountered error while delaying for retry");
        submitCallback.this$0.mExceptionLogger.caughtException(GameCenter.LOG_TAG, error);
    }

    /**
     * A null move ends here after logging and, when a callback exists, reporting InvalidMove; none
     * of the steps below run on that path.
     */
    public void onPostExecute(int resultCode, Move move) {
        if (move == null) {
            this.this$0.mExceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was somehow null");
            if (this.val$submitCallback != null) {
                this.val$submitCallback.onSubmitFailed(AppModelErrorCode.InvalidMove, "Submitted move was somehow null");
                return;
            }
            return;
        }
        // The server's move is stored through a storage transaction before the in-flight mark is
        // cleared and observers are told.
        this.this$0.mLocalStorage.performTransaction(GameCenter$12$$Lambda$1.lambdaFactory$(this, move));
        this.this$0.markGameActionSubmissionFinished(this.val$gameId);
        synchronized (this.this$0.mObservers) {
            for (IGameCenterObserver observer : this.this$0.mObservers) {
                observer.onSubmitMoveFinished(move);
            }
        }
        // points comes from the move's custom properties; a missing or non-numeric value makes
        // parseInt throw, is logged and counts as 0, so "12" gives 12 but "abc" gives 0.
        String str = (String) move.getCustomProperties().get("points");
        int points = 0;
        try {
            points = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Log.e(GameCenter.LOG_TAG, "ERROR: Unable to parse pointsString: " + str);
            this.this$0.mExceptionLogger.caughtException(GameCenter.LOG_TAG, e);
        }
        this.this$0.mEventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, this.this$0.isBrandedSoloPlay(move.getGameId()), points));
        // Runs last, after the event, passing the same callback and this move on so the next
        // queued action for the game is submitted.
        this.this$0.submitNextLocalGameActionForGame(this.val$gameId, this.val$submitCallback, move);
    }

    /**
     * Wraps the server's move in a one-element list for handleIncomingMoves.
     */
    static void _lambda$onPostExecute$0(GameCenter$12 submitCallback, Move move) {
        submitCallback.this$0.handleIncomingMoves(Collections.singletonList(move), false);
    }
}
