/*
 * Records the moves and Swap+ partial moves a player makes, sends them to the server one pending
 * action at a time per game, and writes server or offline results back into local storage. addMove
 * and addSwapPlusPartialMove store a local game action and then call submitNextLocalGameAction.
 * That method takes the next pending action from the move repository and marks it in flight in
 * inFlightGameActions, keyed by game id. It then sends it down an offline path (a negative game
 * id, or an "auto_pass" move) or a remote path that retries up to three times with growing delays.
 * Each success clears the in-flight entry and calls submitNextLocalGameAction again, so pending
 * actions for a game go out one after another until the repository has none left.
 * handleIncomingMoves applies moves to a game manager and persists them, both for freshly made
 * local moves (fromLocal true) and for offline or server-confirmed moves (false).
 */
package com.meldelix.words2.move.domain;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;

/**
 * Singleton scope means every caller shares one inFlightGameActions map, which is what lets the
 * in-flight check refuse a second submission for a game already being sent from elsewhere.
 */
@Singleton
public class MoveManager {

    //---------------------------------------
    // Data Members
    //---------------------------------------
    private static final String logTag = MoveManager.class.getSimpleName();

    private final ILocalStorage localStorage;
    private final EventBus eventBus;
    private final ZTrackManager trackManager;
    private final MoveRepository moveRepository;
    private final GameRepository gameRepository;
    private ExceptionLogger exceptionLogger;
    private GameCenter gameCenter;
    private InventoryManager inventoryManager;
    private GameVersionManager gameVersionManager;
    /**
     * Inserted into the no-connection error message through String.format in both remote error
     * handlers.
     */
    private String applicationName;
    private GameObservers gameObservers;
    private BrandedSoloPlayManager brandedSoloPlayManager;

    /**
     * At most one GameAction per game id: trackInFlightGameAction adds it just before dispatch,
     * and it is removed on success, on the offline path or after the final failed retry. While an
     * entry exists, submitNextLocalGameAction refuses to start another action for that game.
     */
    private final LongSparseArray<GameAction> inFlightGameActions = new LongSparseArray<>();
    //---------------------------------------
    // Constructor
    //---------------------------------------
    @Inject
    MoveManager(final ExceptionLogger exceptionLogger,
                final GameCenter gameCenter,
                final ILocalStorage localStorage,
                final GameRepository gameRepository,
                final InventoryManager inventoryManager,
                final GameVersionManager gameVersionManager,
                final EventBus eventBus,
                final ZTrackManager trackManager,
                final Words2Application application,
                final @Named("application_name") String applicationName,
                final MoveRepository moveRepository,
                final GameObservers gameObservers,
                final BrandedSoloPlayManager brandedSoloPlayManager) {
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.localStorage = localStorage;
        this.gameRepository = gameRepository;
        this.inventoryManager = inventoryManager;
        this.gameVersionManager = gameVersionManager;
        this.eventBus = eventBus;
        this.trackManager = trackManager;
        // The application field is declared near the end of the class. It is passed as the context
        // to each SimpleRemoteServiceCallback, whose context supplies the localized error strings.
        this.application = application;
        this.applicationName = applicationName;
        this.moveRepository = moveRepository;
        this.gameObservers = gameObservers;
        this.brandedSoloPlayManager = brandedSoloPlayManager;
    }

    //---------------------------------------
    // Public Methods
    //---------------------------------------
    @Nullable
    public GameOverReason handleIncomingMoves(List<Move> incomingMoves, boolean fromLocal) {
        // Stays null unless this batch takes the game from not over to over, so callers get a
        // reason only on that transition.
        GameOverReason retval = null;

        // Only the first element is checked. An empty list or a null first move is logged, and the
        // method returns null without touching storage.
        if (incomingMoves.size() == 0 || incomingMoves.get(0) == null) {
            String errorMessage = "handleIncomingMoves() does not have a move.";

            if (incomingMoves.size() == 0) {
                errorMessage += " incomingMoves has size 0.";
            } else {
                errorMessage += " incomingMoves.get(0) is null.";
            }
            exceptionLogger.caughtException(new Exception(errorMessage));
        } else {
            // The first move's game id selects the game manager for the whole list, so every move
            // in the batch is treated as belonging to that game.
            long gameId = incomingMoves.get(0).getGameId();

            IGameManager gameManager = null;

            // Try to use the game manager of the game currently being viewed.
            try {
                // When the on-screen game matches, its manager is reused so the visible board sees
                // the incoming moves directly.
                gameManager = gameCenter.getCurrentGameManager();
            } catch (GameNotFoundException ex) {
                // no game is currently being viewed
            }

            // A fresh manager is built whenever the moves are local, nothing is being viewed, or
            // another game is on screen, so local moves never go through the viewed manager. If
            // construction fails, gameManager stays null and the method returns null without
            // storing anything.
            if (fromLocal == true || gameManager == null || gameManager.getGameId() != gameId) {
                try {
                    gameManager = gameCenter.constructGameManager(gameId);
                } catch (GameNotFoundException e) {
                    Log.e(logTag, "Error", e);
                    gameManager = null;
                }
            }

            if (gameManager != null) {
                // Captured before any move is added so that a game-over transition caused by this
                // batch can be detected below.
                boolean wasGameOver = gameManager.isGameOver();

                // Local path: only moves the manager reports as NewMove are stored, each followed
                // by a display-state update. Other results are ignored and handleCustomGameState
                // is not called.
                if (fromLocal) {
                    for (Move move : incomingMoves) {
                        IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, fromLocal);
                        if (IGameManager.AddIncomingMoveResult.NewMove == result) {
                            moveRepository.createMove(move);
                            // Display state and last-move date are read from the manager after the
                            // move was added, so the stored game reflects it.
                            gameRepository.updateGameDisplayState(gameId, // gameId
                                    -1, // originalUpdatedAt
                                    gameManager.getGameDisplayState(), // newDisplayState
                                    gameManager.getLastMoveDate(), //lastMoveAt
                                    -1, // newUpdatedAt
                                    null, // originalMissingOpponentUserId
                                    null); // newMissingOpponentUserId
                        }
                    }
                } else {
                    // Remote path: every move is added to the manager first, and its result then
                    // decides how storage is changed.
                    try {
                        for (Move move : incomingMoves) {
                            IGameManager.AddIncomingMoveResult result = gameManager.addIncomingMove(move, fromLocal);
                            // For ReplacesExistingMoves the stored moves from this index onward
                            // are deleted first, so later moves that the incoming one supersedes
                            // do not linger.
                            if (IGameManager.AddIncomingMoveResult.ReplacesExistingMoves == result) {
                                // replace what is in the local storage from this move index on
                                moveRepository.deleteMovesFromMoveIndex(gameId, move.getMoveIndex());
                            }

                            // An existing row at this index is overwritten only for NewMove or
                            // ReplacesExistingMoves, and left as is for any other result. A
                            // missing row is created whatever the result, including for a
                            // duplicate.
                            if (moveRepository.hasMove(move.getGameId(), move.getMoveIndex())) {
                                if (IGameManager.AddIncomingMoveResult.NewMove == result
                                        || IGameManager.AddIncomingMoveResult.ReplacesExistingMoves == result) {
                                    try {
                                        // Overwrites the stored row's move id, creation date and
                                        // partial moves with the incoming move's values, keeping
                                        // the row's other columns.
                                        moveRepository.updateMove(
                                                move.getGameId(),
                                                move.getMoveIndex(),
                                                move.getMoveId(),
                                                move.getCreatedAt(),
                                                move.getPartialMoves());
                                    } catch (MoveNotFoundException ex) {
                                        // if we don't find it, create it
                                        moveRepository.createMove(move);
                                    }
                                }
                            } else {
                                moveRepository.createMove(move);
                            }

                            // Duplicates cause neither a display-state write nor custom game state
                            // handling.
                            if (IGameManager.AddIncomingMoveResult.DuplicateMove != result) {
                                // Update the game state for any move that is not a duplicate.
                                gameRepository.updateGameDisplayState(gameId, // gameId
                                        -1, // originalUpdatedAt
                                        gameManager.getGameDisplayState(), // newDisplayState
                                        gameManager.getLastMoveDate(), //lastMoveAt
                                        -1, // newUpdatedAt
                                        null, // originalMissingOpponentUserId
                                        null); // newMissingOpponentUserId

                                // Runs after the display-state write for every non-duplicate move,
                                // on this remote path only.
                                gameCenter.handleCustomGameState(gameManager);
                            }
                        }
                    } catch (GameNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }

                // True only when this batch ended the game, since wasGameOver was read before the
                // moves were applied.
                if (!wasGameOver && gameManager.isGameOver()) {
                    if (gameManager.isGameOver()) {
                        // This value is kept when no game is currently viewed, and it is passed on
                        // unchanged.
                        long gameIdCurrentlyViewed = -3L;

                        try {
                            gameIdCurrentlyViewed = gameCenter.getCurrentGameId();
                        } catch (GameNotFoundException e) {
                            gameIdCurrentlyViewed = -3L;
                        }

                        // Gets both the viewed game id and the id of the game that just ended, so
                        // the current display state can be updated when the two match.
                        gameCenter.updatingCurrentDisplayStateViewedIfNecessary(gameIdCurrentlyViewed, gameId);
                    }

                    try {
                        // If the reason cannot be resolved because a user is missing, the game
                        // still ended but null is returned.
                        retval = gameManager.getGameOverReason();
                    } catch (UserNotFoundException e) {
                        Log.e(logTag, "Error", e);
                        retval = null;
                    }
                }
            }
        }

        return retval;
    }

    /**
     * Fails fast with GameNotFoundException before anything is stored. Otherwise it builds the
     * Move, applies it locally, tells the callback submission has started and begins draining the
     * pending actions for the game. Note that the coordinates are taken in x1, x2, y1, y2 order,
     * as the Move constructor expects.
     */
    public void addMove(final long gameId,
                        final long moveId,
                        final int moveIndex,
                        final int x1,
                        final int x2,
                        final int y1,
                        final int y2,
                        final String text,
                        final int boardChecksum,
                        final boolean serverCreateGameOverMove,
                        final Map<String, String> customProperties,
                        @Nullable final ISubmitGameActionCallback callback)
            throws GameNotFoundException {
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // Partial moves already stored for this move index, such as Swap+ attempts, are attached
        // so they travel to the server with the move.
        List<PartialMove> partialMoves = moveRepository.getPartialMoves(gameId, moveIndex);
        final Move move = new Move(gameId, moveId, moveIndex, x1, x2, y1, y2, text, boardChecksum,
                serverCreateGameOverMove, customProperties, partialMoves);

        // handleIncomingMoves with fromLocal true runs inside one storage transaction, so the move
        // row and the game display-state update are written together.
        localStorage.performTransaction(() -> applyLocalMove(move));

        // Reported before submission, so a callback can show progress even if the send below fails
        // at once.
        if (callback != null) {
            callback.onSubmitStarted(move);
        }

        // No action has finished yet, so last is null. If the repository returned nothing here,
        // the sanity log in submitNextLocalGameAction would fire.
        submitNextLocalGameAction(gameId, callback, null);
    }

    /**
     * fromLocal true routes the move through a freshly built manager and stores it only if it is
     * new.
     */
    private void applyLocalMove(final Move move) {
        handleIncomingMoves(Collections.singletonList(move), true);
    }

    /**
     * Checks the game and decrements Swap+ inventory synchronously on the caller's thread, so
     * InsufficientInventoryException reaches the caller before anything is stored. Creating and
     * submitting the partial move then continues in the background, and the method returns without
     * waiting.
     */
    public void addSwapPlusPartialMove(final long gameId,
                                       final String tileIds,
                                       final int partialMoveIndex,
                                       final int attemptNumber,
                                       final long boardChecksum,
                                       @Nullable final ISubmitGameActionCallback callback)
            throws GameNotFoundException, InsufficientInventoryException {
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        inventoryManager.decrementSwapPlusInventory(1);

        // defer delays createSwapPlusPartialMove until subscription, which happens on the executor
        // scheduler, so repository and network work run off the caller's thread. Errors go only to
        // the exception logger.
        Observable.defer(() -> createSwapPlusPartialMove(gameId, attemptNumber, partialMoveIndex, tileIds, boardChecksum, callback))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), exceptionLogger::caughtException);
    }

    /**
     * Bumps the game's mode version if needed, stores a new "tile_swap_plus" partial move,
     * notifies the callback and starts submission. Missing game or user is logged and swallowed,
     * and an empty Observable is always returned, so the subscriber in addSwapPlusPartialMove
     * never sees these failures.
     */
    private Observable createSwapPlusPartialMove(final long gameId, final int attemptNumber, final int partialMoveIndex, final String tileIds, final long boardChecksum, @Nullable final ISubmitGameActionCallback callback) {
        try {
            // only update if the swap plus version is newer than the game's version
            final int remoteGameVersion = gameVersionManager.tileSwapPlusVersion();
            int localGameVersion = gameRepository.getGame(gameId).getGameModeVersion();

            // For example, a remote version of 3 over a local 2 updates the game to 3, while equal
            // or older remote versions leave it unchanged.
            if (remoteGameVersion > localGameVersion) {
                gameRepository.updateGameVersion(gameId, remoteGameVersion);
            }

            final long userId = gameCenter.getUser().getUserId();

            // The attempt number fills the move index slot, and the long board checksum is cast to
            // int, keeping only its low 32 bits.
            final PartialMove partialMove = new PartialMove(
                    /* String moveId */ "local",
                    /* long gameId */ gameId,
                    /* int moveIndex */ attemptNumber,
                    /* int partialMoveIndex */ partialMoveIndex,
                    /* String partialMoveType */ "tile_swap_plus",
                    /* String metadata */ tileIds,
                    /* long userId */ userId,
                    /* int boardChecksum */ (int) boardChecksum,
                    /* Date createdAt */ new Date(),
                    /* Map<String, String> customProperties*/ null);
            moveRepository.createPartialMove(partialMove);
            if (callback != null) {
                callback.onSubmitStarted(partialMove);
            }

            submitNextLocalGameAction(gameId, callback, null);
        } catch (GameNotFoundException e) {
            Log.e(logTag, "ERROR: Unable to get game", e);
            exceptionLogger.caughtException(logTag, e);
        } catch (UserNotFoundException e) {
            Log.e(logTag, "ERROR: Unable to get current user", e);
            exceptionLogger.caughtException(logTag, e);
        }
        return Observable.empty();
    }

    /**
     * Public entry that resumes sending a game's pending actions without a callback, after
     * checking that the game exists.
     */
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        if (!gameRepository.hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        submitNextLocalGameAction(gameId, null, null);
    }

    /**
     * The driver of the submission chain: each finished action calls back in here with itself as
     * lastLocalGameAction, until the repository has no pending action for the game.
     */
    private void submitNextLocalGameAction(final long gameId,
                                           @Nullable final ISubmitGameActionCallback callback,
                                           @Nullable final GameAction lastLocalGameAction) {
        // Which action comes next is decided by the repository. Null means nothing is pending for
        // this game.
        GameAction nextLocalGameAction = moveRepository.getNextLocalGameAction(gameId);
        // An empty queue always notifies observers. The callback's onSubmitFinished fires only
        // when an action actually completed in this chain, carrying that last action.
        if (nextLocalGameAction == null) {
            if (lastLocalGameAction == null) {
                // Sanity check: If we are in this case then a previous GameAction is being removed
                // but no replacement was provided. This may mean that all the partial moves were
                // removed so we weren't able to construct a new GameAction. This should never
                // happen but we can do our best to recover from here.
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Finished " +
                        "submitting GameActions but last submitted GameAction was null");
            }

            gameObservers.notifyObserversOnAllGameActionsSubmitted(gameId);
            if (callback != null && lastLocalGameAction != null) {
                callback.onSubmitFinished(lastLocalGameAction);
            }
            return;
        }

        // The pending action is left in storage and simply not started. The callback receives
        // GameActionSubmissionInProgress. Chained calls pass this check because each success path
        // removes its entry before calling back in.
        if (hasInFlightGameAction(gameId)) {
            Log.e(logTag, "ERROR: Trying to submit pending GameAction but there is already a " +
                    "GameAction in-flight");
            exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Trying to " +
                    "submit pending GameAction but there is already a GameAction in-flight");
            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress,
                        "Trying to submit pending GameAction but there is already a GameAction " +
                        "in-flight");
            }
            return;
        }

        // Recorded before dispatch so the entry exists for the whole network call, including any
        // retry delays.
        trackInFlightGameAction(nextLocalGameAction);
        if (nextLocalGameAction instanceof Move) {
            submitMove((Move) nextLocalGameAction, callback);
        } else if (nextLocalGameAction instanceof PartialMove) {
            PartialMove partialMove = (PartialMove) nextLocalGameAction;
            String partialMoveType = partialMove.getPartialMoveType();
            // Only "tile_swap_plus", the type that createSwapPlusPartialMove writes, is submitted.
            // Any other type reports InvalidPartialMove to the callback.
            if (partialMoveType.equals("tile_swap_plus")) {
                submitPartialMove(partialMove, callback);
            } else {
                Log.e(logTag, "ERROR: Unrecognized partial move type: " + partialMoveType);
                exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - " +
                        "Unrecognized PartialMove type");
                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove,
                            "Unrecognized partial move type: " + partialMoveType);
                }
            }
        } else {
            Log.e(logTag, "ERROR: Unrecognized GameAction subclass: " +
                    nextLocalGameAction.getClass().toString());
            exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - " +
                    "Unrecognized GameAction type");
            if (callback != null) {
                callback.onSubmitFailed(AppModelErrorCode.InvalidGameAction,
                        "Unrecognized GameAction subclass: " +
                        nextLocalGameAction.getClass().toString());
            }
        }
    }

    /**
     * Observers hear the start first. Offline games and auto-pass moves are completed locally
     * without the server, and every other move is sent with retry attempt 0.
     */
    private void submitMove(final Move move, @Nullable final ISubmitGameActionCallback callback) {
        gameObservers.notifyObserversOnSubmitMoveStarted(move);
        final long gameId = move.getGameId();
        // A negative game id marks an offline game. submitPartialMove uses the same test.
        final boolean isOfflineGame = gameId < 0L;
        final boolean isAutoPassMove = move.getText().equals("auto_pass");

        if (isOfflineGame || isAutoPassMove) {
            // Moves that are not sent to the server get a locally generated move id
            final long moveId = (gameId + 1) * 1000L - move.getMoveIndex();
            // A copy of the move with the generated id and the current time as its creation date.
            // This constructor takes the id first, then game id, date and user id.
            final Move offlineMove = new Move(moveId,
                    /* long gameId */ gameId,
                    /* Date createdAt */ new Date(),
                    /* long userId */ move.getUserId(),
                    /* int moveIndex */ move.getMoveIndex(),
                    /* int x1 */ move.getX1(),
                    /* int x2 */ move.getX2(),
                    /* int y1 */ move.getY1(),
                    /* int y2 */ move.getY2(),
                    /* String text */ move.getText(),
                    /* int boardChecksum */ move.getBoardChecksum(),
                    /* boolean serverCreateGameOverMove */ move.getServerCreateGameOverMove(),
                    /* Map<String, String> customProperties */ move.getCustomProperties(),
                    /* List<PartialMove> partialMoves */ move.getPartialMoves());

            // Applied as a non-local incoming move, so it is stored the same way a
            // server-confirmed move would be.
            localStorage.performTransaction(() -> applyIncomingMove(offlineMove));

            // Cleared before the recursive call below, which would otherwise be refused by the
            // in-flight check.
            removeInFlightGameAction(gameId);
            gameObservers.notifyObserversOnSubmitMoveFinished(offlineMove);

            // send an event to the eventBus indicating that the user played a move
            String pointsString = offlineMove.getCustomProperties().get("points");
            int points = 0;
            try {
                points = Integer.parseInt(pointsString);
            } catch(NumberFormatException numberFormatException) {
                Log.e(logTag, "ERROR: Unable to parse pointsString: " + pointsString);
                exceptionLogger.caughtException(logTag, numberFormatException);
            }
            // The boolean passed second is true on this local path and false on the server path in
            // onPostExecute.
            eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, brandedSoloPlayManager.isBrandedSoloPlay(gameId), points));

            // Passes the completed offline move as the last action so the chain can report it when
            // nothing is left.
            submitNextLocalGameAction(gameId, callback, offlineMove);
        } else {
            submitMoveToServer(move, 0, callback);
        }
    }

    /**
     * fromLocal false sends the move down the remote branch of handleIncomingMoves, which updates
     * the existing row and runs custom game state handling.
     */
    private void applyIncomingMove(final Move move) {
        handleIncomingMoves(Collections.singletonList(move), false);
    }

    /**
     * Called again for each retry, so the "moves_made" stat below is counted once per attempt, not
     * once per move.
     */
    private void submitMoveToServer(final Move move, final int retryAttempt, @Nullable final ISubmitGameActionCallback callback) {
        final long gameId = move.getGameId();

        try {
            final Game game = gameCenter.getGame(gameId);
            // FAST board games increment the counter as a milestone, and all other modes increment
            // it as a value, both keyed by the game's language and country code.
            if (game.getGameBoardMode() == GameBoardMode.FAST) {
                trackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            } else {
                trackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            }
        } catch (GameNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        // Handles the server's answer to sendMove: onError maps failures and decides on retry,
        // onComplete reconciles the stored row, and onPostExecute applies the accepted move and
        // continues the chain.
        final SimpleRemoteServiceCallback<Move, Void> serviceCallback = new SimpleRemoteServiceCallback<Move, Void>(application, null) {
            // Same as the outer helper. Calls made inside this callback resolve to this copy.
            private void applyIncomingMove(final Move move) {
                handleIncomingMoves(Collections.singletonList(move), false);
            }
            @Override
            public final void onError(int requestCode, RemoteServiceErrorCode errorCode, String errorObject) {
                AppModelErrorCode appModelError;
                String errorMessage;

                boolean retry = false;
                // respond to the error and dispatch error callbacks
                switch (errorCode) {
                    case NoConnection:
                        appModelError = AppModelErrorCode.NoConnection;
                        // The format string receives applicationName for its placeholder.
                        errorMessage = String.format(this.context.getString(R.string.error_message_internet_connection_required_message), applicationName);
                        retry = true;
                        break;
                    case Timeout:
                        appModelError = AppModelErrorCode.Timeout;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_timeout);
                        retry = true;
                        break;
                    case InternalServerError:
                        appModelError = AppModelErrorCode.UnknownServerFailure;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                        retry = true;
                        break;
                    case UnauthorizedAccess:
                        appModelError = AppModelErrorCode.UnauthorizedAccess;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                        retry = true;
                        break;
                    case InvalidMove:
                        appModelError = AppModelErrorCode.InvalidMove;
                        errorMessage = this.context.getString(R.string.error_message_move_send_invalid);

                        // This move wasn't accepted by the server... let's roll back the local move
                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());

                        try {
                            // The manager is rebuilt from what remains in storage after the
                            // rollback, so the display state and last-move date written next no
                            // longer include the rejected move.
                            final IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(gameId,
                                    -1,//originalUpdatedAt
                                    gameManager.getGameDisplayState(),
                                    gameManager.getLastMoveDate(),
                                    -1, // newUpdatedAt,
                                    null,//originalMissingOpponentUserId,
                                    null); //newMissingOpponentUserId
                        } catch (GameNotFoundException e) {
                            Log.e(logTag, "Error", e);
                        }
                        break;
                    default:
                        appModelError = AppModelErrorCode.UnexpectedFailure;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);
                        // Only this unexpected branch also reports an exception, carrying the
                        // mapped error code.
                        exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending move: " + appModelError));
                        // This move wasn't accepted by the server... let's roll back the local move
                        moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());

                        try {
                            //throws GameNotFoundException
                            final IGameManager gameManager = gameCenter.constructGameManager(gameId);
                            gameRepository.updateGameDisplayState(gameId,
                                    -1, //originalUpdatedAt,
                                    gameManager.getGameDisplayState(),
                                    gameManager.getLastMoveDate(),
                                    -1, // newUpdatedAt
                                    null, //originalMissingOpponentUserId
                                    null); //newMissingOpponentUserId
                        } catch (GameNotFoundException e) {
                            Log.e(logTag, "Error", e);
                        }
                        break;
                }

                // Attempts 0, 1 and 2 are retried after 5, 10 and 15 seconds. Attempt 3, or any
                // non-retry code, fails for good, so a move is sent at most four times.
                if (retry && retryAttempt < 3) {
                    // The timer fires on the executor scheduler and map triggers the resend. The
                    // in-flight entry stays set during the wait, so no other action for this game
                    // starts meanwhile.
                    Observable.timer((retryAttempt + 1) * 5000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .map(l -> retrySubmitMove(move, retryAttempt, callback, l))
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                } else {
                    // On final failure the entry is cleared and observers and callback are told,
                    // but the chain does not advance. Remaining actions wait for another call such
                    // as submitPendingGameActionsForGame.
                    removeInFlightGameAction(gameId);
                    gameObservers.notifyObserversOnSubmitMoveError(move, appModelError, errorMessage);
                    if (callback != null) {
                        callback.onSubmitFailed(appModelError, errorMessage);
                    }
                }
            }

            // Schedules the next attempt with the counter raised by one. The returned empty
            // Observable carries no value.
            private Observable retrySubmitMove(final Move move, final int retryAttempt, @Nullable final ISubmitGameActionCallback callback, final Long l) {
                submitMoveToServer(move, retryAttempt + 1, callback);
                return Observable.empty();
            }

            @Override
            public final void onComplete(int requestCode, Move resultingMove) {
                if (resultingMove.isResignMove() != move.isResignMove() || resultingMove.getGameId() != gameId) {
                    Log.e(logTag, "ERROR: Resulting move is different than what we meant to submit");
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - resulting move is different than what we meant to submit");
                }

                // Resign stats use the submitted move's flag, not the server's.
                if (move.isResignMove()) {
                    trackManager.ztSessionStatCounterIncrement("games_resigned", "overall");
                    try {
                        final Game game = gameCenter.getGame(gameId);
                        if (game.getGameBoardMode() == GameBoardMode.FAST) {
                            trackManager.ztSessionStatCounterIncrementMilestone("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                        } else {
                            trackManager.ztSessionStatCounterIncrementValue("games_resigned", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
                        }
                    } catch (GameNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }

                try {
                    // Stamps the stored row with the server's move id, creation date and partial
                    // moves. If the row is gone it is created from the server move and the absence
                    // is reported.
                    moveRepository.updateMove(
                        resultingMove.getGameId(),
                        resultingMove.getMoveIndex(),
                        resultingMove.getMoveId(),
                        resultingMove.getCreatedAt(),
                        resultingMove.getPartialMoves());
                } catch (MoveNotFoundException ex) {
                    moveRepository.createMove(resultingMove);

                    // Something went wrong with the server here.  Notify exceptionLogger.
                    exceptionLogger.caughtException(ex);
                }
                eventBus.dispatchEvent(new Event(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER));
            }

            @Override
            public final void onPostExecute(int requestCode, Move resultingMove) {
                // A null result is reported to the callback as InvalidMove and returns before any
                // storage or chain step.
                if (resultingMove == null) {
                    // Sanity check: We shouldn't get here when performing a move. It should have
                    // returned with an error code above. This should never happen but we can do
                    // our best to recover from here.
                    exceptionLogger.log("[GameCenter.submitMoveToServer()] - Submitted move was " +
                            "somehow null");
                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.InvalidMove,
                                "Submitted move was somehow null");
                    }
                    return;
                }

                // Applied through the remote branch of handleIncomingMoves inside one transaction,
                // so game state and display state catch up with the accepted move.
                localStorage.performTransaction(() -> applyIncomingMove(resultingMove));

                // Cleared before the recursive submit below, which would otherwise be refused.
                removeInFlightGameAction(gameId);
                gameObservers.notifyObserversOnSubmitMoveFinished(resultingMove);

                // send an event to the eventBus indicating that the user played a move
                String pointsString = resultingMove.getCustomProperties().get("points");
                // Defaults to 0 when the server move has no parsable "points" property.
                int points = 0;
                try {
                    points = Integer.parseInt(pointsString);
                } catch(NumberFormatException numberFormatException) {
                    Log.e(logTag, "ERROR: Unable to parse pointsString: " + pointsString);
                    exceptionLogger.caughtException(logTag, numberFormatException);
                }
                eventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, false, brandedSoloPlayManager.isBrandedSoloPlay(resultingMove.getGameId()), points));

                // The server's move becomes the last action reported when the queue runs dry.
                submitNextLocalGameAction(gameId, callback, resultingMove);
            }
        };

        // The remoteServiceCommand to send the Move to the server
        List<Map<String, Object>> partialMovesAsMaps = new LinkedList<Map<String, Object>>();
        for (PartialMove partialMove : move.getPartialMoves()) {
            partialMovesAsMaps.add(partialMove.toMap());
        }

        // The same serviceCallback handles every outcome, and a retry builds a new callback
        // through submitMoveToServer.
        moveRepository.sendMove(
                gameId,
                move.getUserId(),
                move.getX1(),
                move.getX2(),
                move.getY1(),
                move.getY2(),
                move.getText(),
                move.getBoardChecksum(),
                move.getServerCreateGameOverMove(),
                move.getMoveIndex(),
                partialMovesAsMaps,
                move.getCustomProperties(),
                serviceCallback);
    }

    /**
     * Offline games (negative id) finish locally. Online games go to the server starting at retry
     * attempt 0.
     */
    private void submitPartialMove(final PartialMove partialMove,
                                   @Nullable final ISubmitGameActionCallback callback) {
        final long gameId = partialMove.getGameId();
        if (gameId < 0L) {
            submitOfflineSwapPlusPartialMove(partialMove, callback);
        } else {
            submitSwapPlusPartialMoveToServer(partialMove, 0, callback);
        }
    }

    /**
     * Consumes one Swap+ item locally in the background, without waiting for the result and only
     * logging its errors. It then stores the partial move under a locally built id, clears the
     * in-flight entry and continues the chain.
     */
    private void submitOfflineSwapPlusPartialMove(final PartialMove p, @Nullable final ISubmitGameActionCallback callback) {
        final long gameId = p.getGameId();

        // for offline games we will still decrement our swap plus locally
        final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData = UseInventoryItemDatas.UseInventoryItemData.create(InventoryItemType.SWAP_PLUS.getKey(), 1, p.getGameId(), true);
        inventoryManager.useInventoryItem(useInventoryItemData, false)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), error -> logSwapPlusSubmitException(error));

        // For example, game -2, move index 4, partial index 1 gives the id "-2_4_1".
        final String partialMoveId = String.format("%d_%d_%d", gameId, p.getMoveIndex(), p.getPartialMoveIndex());
        final PartialMove partialMove = new PartialMove(partialMoveId, gameId, p.getMoveIndex(), p.getPartialMoveIndex(), p.getPartialMoveType(), p.getPartialMoveText(), p.getUserId(), p.getBoardChecksum(), p.getCreatedAt(), p.getCustomProperties());

        // The rebuilt copy keeps every field of the pending partial move except its id.
        moveRepository.savePartialMove(partialMove);
        removeInFlightGameAction(gameId);
        submitNextLocalGameAction(gameId, callback, partialMove);
    }

    /**
     * Error sink for the background inventory use above. It only logs, so a failed use does not
     * stop the chain.
     */
    private static void logSwapPlusSubmitException(Throwable error) {
        Log.e(logTag, "Encountered exception in GameCenter.submitOfflineSwapPlusPartialMove()", error);
    }

    /**
     * Sends the Swap+ partial move through the inventory manager. Its callback retries transient
     * errors on the same 5, 10, 15 second schedule, rolls back and marks the game out of sync on
     * rejection, and on success stores the server's partial moves and continues the chain.
     */
    private void submitSwapPlusPartialMoveToServer(final PartialMove partialMove, final int retryAttempt, @Nullable final ISubmitGameActionCallback callback) {
        final long gameId = partialMove.getGameId();

        // The method we call that kicks off this one happens after we decrement our local inventory... so we'll handle the remote inventory here
        final SimpleRemoteServiceCallback<UseSwapPlusResult, Void> remoteServiceCallback = new SimpleRemoteServiceCallback<UseSwapPlusResult, Void>(application, null) {
            @Override
            public final void onError(int requestCode, RemoteServiceErrorCode errorCode, String errorObject) {
                AppModelErrorCode appModelErrorCode;
                String errorMessage;

                boolean retry = false;
                // The mapping mirrors the move handler, except that InvalidPartialMove and unknown
                // codes delete the local partial moves from this partial index onward and mark the
                // game out of sync instead of rebuilding display state.
                switch (errorCode) {
                    case NoConnection:
                        appModelErrorCode = AppModelErrorCode.NoConnection;
                        errorMessage = String.format(this.context.getString(R.string.error_message_internet_connection_required_message), applicationName);
                        retry = true;
                        break;
                    case InternalServerError:
                        appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                        retry = true;
                        break;
                    case Timeout:
                        appModelErrorCode = AppModelErrorCode.Timeout;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_timeout);
                        retry = true;
                        break;
                    case UnauthorizedAccess:
                        appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                        retry = true;
                        break;
                    case InvalidPartialMove:
                        appModelErrorCode = AppModelErrorCode.InvalidPartialMove;
                        errorMessage = this.context.getString(R.string.error_message_remote_service_command_unknown_error);

                        // This partial move wasn't accepted by the server... let's roll back the local partial move
                        moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
                        gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from Swap+");
                        break;
                    default:
                        appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
                        errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
                        exceptionLogger.caughtException(new GameCenter.GameCenterException("Unknown Error while sending partial move: " + appModelErrorCode));
                        moveRepository.deletePartialMovesFromPartialMoveIndex(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
                        gameCenter.markGameAsOutOfSync(partialMove.getGameId(), "OOS from Swap+");
                        break;
                }

                // The same limit as for moves: at most three retries, 5, 10 and 15 seconds apart,
                // with the in-flight entry held throughout.
                if (retry && retryAttempt < 3) {
                    Observable.timer((retryAttempt + 1) * 5000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .map(l -> retrySubmitPartialMove(partialMove, retryAttempt, callback, l))
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                } else {
                    // A final failure does not advance the chain, just as for moves.
                    removeInFlightGameAction(gameId);
                    gameObservers.notifyObserversOnSubmitPartialMoveError(partialMove, appModelErrorCode, errorMessage);
                    if (callback != null) {
                        callback.onSubmitFailed(appModelErrorCode, errorMessage);
                    }
                }
            }

            // Resends the same partial move with the attempt count raised by one.
            private Observable retrySubmitPartialMove(final PartialMove partialMove, final int retryAttempt, @Nullable final ISubmitGameActionCallback callback, final Long l) {
                submitSwapPlusPartialMoveToServer(partialMove, retryAttempt + 1, callback);
                return Observable.empty();
            }

            // Empty: all success handling happens in onPostExecute.
            @Override
            public final void onComplete(int requestCode, UseSwapPlusResult useSwapPlusResult) {

            }

            @Override
            public final void onPostExecute(int requestCode, UseSwapPlusResult result) {
                final UseSwapPlusResult.GameData dataGameData = result.gameData();
                // This game id comes from the server and shadows the outer one, so the in-flight
                // removal and the next submission below use it.
                final long gameId = dataGameData.gameId();

                final UseSwapPlusResult.GameData.IntermediateState intermediateState = dataGameData.intermediateState();
                final int moveIndex = intermediateState.moveIndex();
                final long userId = intermediateState.userId();

                final List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoveList = intermediateState.partialMoves();
                final List<PartialMove> partialMoves = new LinkedList<>();
                // Each partial move's index is its position in the server's list, not a value sent
                // by the server.
                for (int dataPartialMoveIndex = 0; dataPartialMoveIndex < partialMoveList.size(); dataPartialMoveIndex++) {
                    final UseSwapPlusResult.GameData.IntermediateState.PartialMove dataPartialMove = partialMoveList.get(dataPartialMoveIndex);

                    // The server time is in seconds and is multiplied by 1000 for Date, so 90
                    // becomes 90000 milliseconds.
                    Date date = new Date(dataPartialMove.createdAt() * 1000L);

                    partialMoves.add(new PartialMove(
                            /* String moveId */ dataPartialMove.partialMoveId(),
                            /* long gameId */ gameId,
                            /* int moveIndex */ moveIndex,
                            /* int partialMoveIndex */ dataPartialMoveIndex,
                            /* String partialMoveType */ dataPartialMove.type(),
                            /* String metadata */ dataPartialMove.metaData().tileIds(),
                            /* long userId */ userId,
                            /* int boardChecksum */ dataPartialMove.boardChecksum(),
                            /* Date createdAt */ date,
                            /* Map<String, String> customProperties*/ null));
                }

                moveRepository.savePartialMoves(partialMoves);
                removeInFlightGameAction(gameId);
                // The original local partial move, not a server copy, is passed as the last
                // action.
                submitNextLocalGameAction(gameId, callback, partialMove);
            }
        };

        // The partial move goes through the inventory manager rather than the move repository,
        // since the server also consumes the Swap+ item here.
        inventoryManager.sendSwapPlusPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex(), partialMove.getPartialMoveText(), partialMove.getBoardChecksum(), remoteServiceCallback);
    }

    /**
     * True while an action for this game has been dispatched and not yet finished or finally
     * failed.
     */
    private boolean hasInFlightGameAction(long gameId) {
        return inFlightGameActions.get(gameId) != null;
    }

    /**
     * Keyed by the action's game id, so a second put for the same game would replace the first
     * entry.
     */
    private void trackInFlightGameAction(GameAction gameAction) {
        inFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    /**
     * Clears the game's entry. Removing an absent key leaves the map unchanged.
     */
    private void removeInFlightGameAction(long gameId) {
        inFlightGameActions.remove(gameId);
    }

    /**
     * Assigned in the constructor and used only as the context for the remote service callbacks.
     */
    private Words2Application application;

    // ---------------------------------------
    // In-Flight GameActions
    // ---------------------------------------
    public boolean hasInFlightGameActions() {
        // True while any game has an action in flight, including one waiting between retries.
        return inFlightGameActions != null && inFlightGameActions.size() > 0;
    }
}
