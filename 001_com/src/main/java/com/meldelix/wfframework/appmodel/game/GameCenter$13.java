/*
 * Handles the server's reply to a swap-plus partial move submission. On success, onPostExecute
 * turns the server's partial moves for the current move into local PartialMove records and stores
 * them. It then marks the game's submission finished and asks the GameCenter to submit the next
 * queued local action. On failure, onError maps the remote error to an app error code and message.
 * It then either schedules a delayed resubmission with a higher retry count, or marks submission
 * finished and reports the error to each observer and to the submit callback.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class GameCenter$13 extends SimpleRemoteServiceCallback<UseSwapPlusResult, Void> {

    final GameCenter gameCenter;

    final ISubmitGameActionCallback submitCallback;

    final PartialMove localPartialMove;

    /**
     * Retries already made for this partial move; a resubmission is given this value plus one, so
     * the count grows along the chain of callbacks until the limit in onError is reached.
     */
    final int retryCount;

    /**
     * Game to mark finished on the failure path; the success path uses the game id from the
     * server's response instead.
     */
    final long gameId;

    GameCenter$13(GameCenter gameCenter, Context context, AppModelCallback appModelCallback, ISubmitGameActionCallback iSubmitGameActionCallback, PartialMove partialMove, int i, long j) {
        super(context, appModelCallback);
        this.gameCenter = gameCenter;
        this.submitCallback = iSubmitGameActionCallback;
        this.localPartialMove = partialMove;
        this.retryCount = i;
        this.gameId = j;
    }

    /**
     * Left empty: all success handling happens in onPostExecute.
     */
    @Override
    public void onComplete(int i, UseSwapPlusResult useSwapPlusResult) {
    }

    @Override
    public void onPostExecute(int i, UseSwapPlusResult useSwapPlusResult) {
        UseSwapPlusResult.GameData gameData = useSwapPlusResult.gameData();
        long gameId = gameData.gameId();
        UseSwapPlusResult.GameData.IntermediateState intermediateState = gameData.intermediateState();
        int moveIndex = intermediateState.moveIndex();
        long userId = intermediateState.userId();
        List partialMoves = intermediateState.partialMoves();
        List arrayList = new LinkedList();
        // Each server partial move takes its position in the list as its partial move index, and
        // all of them share the state's move index and user id.
        for (int partialMoveIndex = 0; partialMoveIndex < partialMoves.size(); partialMoveIndex++) {
            UseSwapPlusResult.GameData.IntermediateState.PartialMove serverPartialMove = (UseSwapPlusResult.GameData.IntermediateState.PartialMove) partialMoves.get(partialMoveIndex);
            // createdAt is in seconds and is widened to long before the multiply so it cannot
            // overflow int, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
            Date date = new Date(((long) serverPartialMove.createdAt()) * 1000);
            arrayList.add(new PartialMove(serverPartialMove.partialMoveId(), gameId, (long) moveIndex, partialMoveIndex, serverPartialMove.type(), serverPartialMove.metaData().tileIds(), userId, serverPartialMove.boardChecksum(), date, null));
        }
        // Saved first, so the server's partial moves are already in local storage when the game is
        // marked finished and the next queued action is submitted.
        this.gameCenter.mLocalStorage.getPartialMoveStorage().saveAll(arrayList);
        this.gameCenter.markGameActionSubmissionFinished(gameId);
        this.gameCenter.submitNextLocalGameActionForGame(gameId, this.submitCallback, this.localPartialMove);
    }

    @Override
    public void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {
        boolean shouldRetry;
        AppModelErrorCode appModelErrorCode;
        String errorMessage;
        // Each case sets the app error code, the user-facing message and whether a retry is
        // allowed; connection, server, timeout and authorization failures allow a retry.
        switch (remoteServiceErrorCode) {
            case NoConnection:
                AppModelErrorCode noConnectionErrorCode = AppModelErrorCode.NoConnection;
                String messageFormat = this.mApplicationContext.getString(R.string.error_message_internet_connection_required_message);
                Object[] formatArgs = new Object[]{this.gameCenter.mApplicationName};
                shouldRetry = true;
                appModelErrorCode = noConnectionErrorCode;
                errorMessage = String.format(messageFormat, formatArgs);
                break;
            case InternalServerError:
                appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                errorMessage = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_server_error);
                shouldRetry = true;
                break;
            case Timeout:
                appModelErrorCode = AppModelErrorCode.Timeout;
                errorMessage = this.mApplicationContext.getString(R.string.error_message_remote_service_command_timeout);
                shouldRetry = true;
                break;
            case InvalidPartialMove:
                appModelErrorCode = AppModelErrorCode.InvalidPartialMove;
                errorMessage = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                // A rejected move deletes this move's stored partial moves starting at this
                // partial move's index, and no retry is made.
                this.gameCenter.mLocalStorage.getPartialMoveStorage().deletePartialMovesFromPartialMoveIndex(this.localPartialMove.getGameId(), this.localPartialMove.getMoveIndex(), this.localPartialMove.getPartialMoveIndex());
                shouldRetry = false;
                break;
            case UnauthorizedAccess:
                appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                errorMessage = this.mApplicationContext.getString(R.string.error_message_remote_service_command_access_unauthorized);
                shouldRetry = true;
                break;
            // Any other error is reported to the exception logger, drops the same stored partial
            // moves as an invalid move, and is not retried.
            default:
                appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
                String unknownErrorMessage = this.mApplicationContext.getString(R.string.error_message_remote_service_command_unknown_error);
                this.gameCenter.mExceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending partial move: " + appModelErrorCode));
                this.gameCenter.mLocalStorage.getPartialMoveStorage().deletePartialMovesFromPartialMoveIndex(this.localPartialMove.getGameId(), this.localPartialMove.getMoveIndex(), this.localPartialMove.getPartialMoveIndex());
                shouldRetry = false;
                errorMessage = unknownErrorMessage;
                break;
        }
        // At most three retries: with retryCount 0, 1 or 2 a resubmission is scheduled, and at 3
        // the error is reported. The early return skips markGameActionSubmissionFinished while a
        // retry is pending.
        if (shouldRetry && this.retryCount < 3) {
            // Resubmit after a delay that grows with each attempt
            final int nextRetryCount = this.retryCount + 1;
            // The delay is nextRetryCount times 5000 ms, so 5 s, then 10 s, then 15 s; the timer's
            // single tick triggers the resubmission with the increased count.
            Observable.timer(((long) nextRetryCount) * 5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).map(new Func1<Long, Observable<Void>>() {
                @Override
                public Observable<Void> call(Long l) {
                    GameCenter$13.this.gameCenter.submitSwapPlusPartialMoveToServer(GameCenter$13.this.localPartialMove, nextRetryCount, GameCenter$13.this.submitCallback);
                    return Observable.empty();
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    Log.e(GameCenter.LOG_TAG, "ERROR: Encountered error while delaying for retry");
                    GameCenter$13.this.gameCenter.mExceptionLogger.caughtException(GameCenter.LOG_TAG, th);
                }
            }).subscribe();
            return;
        }
        // Reached when no retry is allowed or the retries are used up; the game is marked finished
        // before anyone is told of the failure.
        this.gameCenter.markGameActionSubmissionFinished(this.gameId);
        // Observers and the submit callback are notified while holding the mObservers lock, so
        // code that synchronizes on that list cannot change it during the loop.
        synchronized (this.gameCenter.mObservers) {
            Iterator it = this.gameCenter.mObservers.iterator();
            while (it.hasNext()) {
                ((IGameCenterObserver) it.next()).onSubmitPartialMoveError(this.localPartialMove, appModelErrorCode, errorMessage);
            }
            // The submit callback is optional; observers are notified even when it is null.
            if (this.submitCallback != null) {
                this.submitCallback.onSubmitFailed(appModelErrorCode, errorMessage);
            }
        }
    }
}
