/*
 * Queues the player's moves and partial moves in local storage and submits them one at a time per
 * game, then merges moves arriving from elsewhere. addMove, addPartialMoveWithTileIds and
 * submitPendingGameActionsForGame all feed submitNextLocalGameAction. It takes the next stored
 * action, marks its game in gameActionsInFlight, and either settles it locally (negative game ids,
 * auto passes) and recurses, or hands it out. Online moves go to React Native as a JSON event
 * whose callback waits in pendingCallbacks until handleSendMoveToRNResponse finds it by request
 * id. Online partial moves go through the native bindings. handleIncomingMoves stores received
 * moves through a game manager and reports a newly reached game over reason.
 */
package com.meldelix.wwf3.move.domain;
import com.meldelix.words2.move.domain.GameMoveSubmittedEvent;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import com.meldelix.wwf3.jni.IWords2Callbacks;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class MoveManager
{
  private static final String TAG = "MoveManager";

  public final ILocalStorage localStorage;
  public final GameRepository gameRepository;
  public final MoveRepository moveRepository;
  public final EventBus eventBus;
  public final ZTrackManager zTrackManager;

  public Words2Application application;
  public String applicationName;

  public GameCenter gameCenter;
  public GameVersionManager gameVersionManager;
  public GameObservers gameObservers;
  public ExceptionLogger exceptionLogger;

  public RNHelper rnHelper;
  public RNUtilityHelper rnUtilityHelper;

  /**
   * Callbacks for moves sent to React Native, keyed by request id "<gameId>_<moveIndex>" (game 42,
   * move 7 gives "42_7"). An entry is removed when handleSendMoveToRNResponse looks it up, and a
   * second send with the same key replaces the first.
   */
  public Map<String, SimpleRemoteServiceCallback<Move, Void>> pendingCallbacks;

  /**
   * Holds the action awaiting a result for each game id. submitNextLocalGameAction refuses to
   * start another action while the game's entry is set. Entries are removed by the completion and
   * error paths that let the queue move on.
   */
  public final LongSparseArray<GameAction> gameActionsInFlight = new LongSparseArray<>();

  /**
   * Injected constructor; it stores its dependencies and starts with no pending callbacks.
   */
  @Inject
  public MoveManager(final ExceptionLogger exceptionLogger,
                     final GameCenter gameCenter,
                     final ILocalStorage localStorage,
                     final GameRepository gameRepository,
                     final GameVersionManager gameVersionManager,
                     final EventBus eventBus,
                     final ZTrackManager zTrackManager,
                     final Words2Application application,
                     @Named("application_name") final String applicationName,
                     final MoveRepository moveRepository,
                     final GameObservers gameObservers,
                     final RNHelper rnHelper,
                     final RNUtilityHelper rnUtilityHelper)
  {
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;
    this.localStorage = localStorage;
    this.gameRepository = gameRepository;
    this.gameVersionManager = gameVersionManager;
    this.eventBus = eventBus;
    this.zTrackManager = zTrackManager;
    this.application = application;
    this.applicationName = applicationName;
    this.moveRepository = moveRepository;
    this.gameObservers = gameObservers;
    this.rnHelper = rnHelper;
    this.rnUtilityHelper = rnUtilityHelper;
    this.pendingCallbacks = new HashMap<>();
  }

  // deletes the moves starting at the given move and refreshes the game's display state
  public static void deleteMovesAndUpdateGameDisplayState(MoveManager moveManager, Move move, long gameId) {
    // The delete uses the move's own game id, while the display refresh below uses the gameId
    // argument. The update passes -1 and null for its other arguments, as every display update in
    // this class does.
    moveManager.moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());
    try {
      IGameManager gm = moveManager.gameCenter.constructGameManager(gameId);
      moveManager.gameRepository.updateGameDisplayState(gameId, -1, gm.getGameDisplayState(), gm.getLastMoveDate(), -1, null, null);
    } catch (GameNotFoundException e) {
      // A missing game is only logged here; the moves deleted above stay deleted.
      Log.e(TAG, "Error", e);
    }
  }

  /**
   * Stores a new move together with the partial moves already saved for its index, announces the
   * start to the optional callback, then drains the game's queue. The action submitted next is
   * whatever the repository returns first. GameNotFoundException is thrown before anything is
   * written.
   */
  public void addMove(final long gameId,
                      final long userId,
                      final int moveIndex,
                      final int x1,
                      final int x2,
                      final int y1,
                      final int y2,
                      final String text,
                      final int checksum,
                      final boolean serverCreateGameOverMove,
                      final String stickerIdentifier,
                      final Map<String, String> customProperties,
                      @Nullable final ISubmitGameActionCallback gameActionSubmitCallback)
    throws GameNotFoundException
  {
    if (!this.gameRepository.hasGame(gameId)) {
      throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
    }

    // Partial moves recorded earlier at the same move index travel with the move and are later
    // serialized into its partial_moves array.
    final List<PartialMove> partialMoves = this.moveRepository.getPartialMoves(gameId, moveIndex);

    final Move move = new Move(gameId, userId, moveIndex, x1, x2, y1, y2, text, checksum, serverCreateGameOverMove, stickerIdentifier, customProperties, partialMoves);
    
    // save the move locally
    // add the new move
    localStorage.performTransaction(() -> moveRepository.createMove(move));
    
    // notify submission start
    if (gameActionSubmitCallback != null)
    {
      // Runs before the queue drain, so onSubmitStarted precedes any onSubmitFailed or
      // onSubmitFinished that the drain produces.
      gameActionSubmitCallback.onSubmitStarted(move);
    }

    // submit the move
    submitNextLocalGameAction(gameId, gameActionSubmitCallback, null);
  }

  /**
   * Checks the game on the calling thread, then builds, saves and submits the partial move on the
   * executor scheduler. Failures after this point reach the exception logger, not the caller.
   */
  public void addPartialMoveWithTileIds(final String partialMoveType,
                                        final long gameId,
                                        final String partialMoveText,
                                        final int moveIndex,
                                        final int partialMoveIndex,
                                        final long userId,
                                        @Nullable final ISubmitGameActionCallback submitCallback)
    throws GameNotFoundException, InsufficientInventoryException
  {
    if (!this.gameRepository.hasGame(gameId)) {
      throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
    }

    Observable.defer(() -> getPartialMoveWithTileIdsObservable(partialMoveType, gameId, partialMoveText, moveIndex, partialMoveIndex, userId, submitCallback))
      .subscribeOn(W2Schedulers.executorScheduler())
      .subscribe(Actions.empty(), this.exceptionLogger::caughtException);
  }

  private Observable<Void> getPartialMoveWithTileIdsObservable(final String partialMoveType,
                                                               final long gameId,
                                                               final String partialMoveText,
                                                               final int moveIndex,
                                                               final int partialMoveIndex,
                                                               final long userId,
                                                               @Nullable final ISubmitGameActionCallback submitCallback)
  {
    // Runs once per subscription because defer builds it lazily. It returns null in every case,
    // since the stream carries no value.
    return Observable.fromCallable(() -> {
      // prepare the PartialMove
      int boardChecksum = 0;
      // if this is not the first PartialMove associated with a Move, include the board checksum
      if (partialMoveIndex != 0)
      {
        // A later partial move of the same move first needs a game manager for the game. A null
        // manager marks the game out of sync and drops the partial move unsaved. A thrown
        // GameNotFoundException ends the stream and reaches the exception logger.
        IGameManager gameCenterGameManager = gameCenter.constructGameManager(gameId);
        if (gameCenterGameManager == null)
        {
          // mark the game as corrupted
          exceptionLogger
            .log("[GameCenter.addPartialMoveWithTileIds()] - Created null GameCenterGameManager for gameId: " + gameId);
          gameCenter.markGameAsOutOfSync(gameId, "Created null GameCenterGameManager for gameId: " + gameId);
          return null;
        }
      }
      // Saved under the id "local" with the current time before submission, so the queue drain
      // below can find it in storage.
      PartialMove partialMove = new PartialMove("local", gameId, moveIndex, partialMoveIndex, partialMoveType, partialMoveText, userId, boardChecksum, new Date(), null);
      localStorage.performTransaction(() -> moveRepository.createPartialMove(partialMove));
      if (submitCallback != null) {
        submitCallback.onSubmitStarted(partialMove);
      }
      submitNextLocalGameAction(partialMove.getGameId(), submitCallback, null);
      return null;
    });
  }

  /**
   * Submits the next stored action for a game, or finishes the drain when none is left.
   * lastSubmittedGameAction is the action just completed by a recursive call. It is null on a
   * fresh start, which the empty-queue branch logs as a drain that submitted nothing. Local
   * settlements recurse straight back here, while remote ones recurse from their completion
   * callbacks, so a queue empties one action at a time.
   */
  public final void submitNextLocalGameAction(final long gameId,
                                              @Nullable final ISubmitGameActionCallback gameActionSubmitCallback,
                                              @Nullable final GameAction lastSubmittedGameAction)
  {
    // get the next local game action
    GameAction nextGameAction = this.moveRepository.getNextLocalGameAction(gameId);

    // Empty queue: observers always hear that all actions were submitted, but the callback gets
    // onSubmitFinished only when there is a non-null last action. For example,
    // submitPendingGameActionsForGame on an empty queue only logs and notifies observers.
    if (nextGameAction == null)
    {
      // check the last submitted game action
      if (lastSubmittedGameAction == null)
      {
        // the queue is empty but no game action was submitted
        exceptionLogger
          .log("[GameCenter.submitNextLocalGameActionForGame()] - Finished submitting GameActions but last submitted GameAction was null");
      }
      this.gameObservers.notifyObserversOnAllGameActionsSubmitted(gameId);
      if (gameActionSubmitCallback != null && lastSubmittedGameAction != null)
      {
        gameActionSubmitCallback.onSubmitFinished(lastSubmittedGameAction);
      }
      return;
    }
    
    // check if a GameAction is already in-flight for this game
    if (this.gameActionsInFlight.get(gameId) != null)
    {
      // Another action for this game is still awaiting a result, so nothing is marked or sent.
      Log.e(TAG, "ERROR: Trying to submit pending GameAction but there is already a GameAction in-flight");
      this.exceptionLogger
        .log("[GameCenter.submitNextLocalGameActionForGame()] - Trying to submit pending GameAction but there is already a GameAction in-flight");
      
      // notify caller of failure
      if (gameActionSubmitCallback != null)
      {
        gameActionSubmitCallback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress, "Trying to submit pending GameAction but there is already a GameAction in-flight");
      }
      
      return;
    }
    
    // set the next game action as in-flight
    this.gameActionsInFlight.put(nextGameAction.getGameId(), nextGameAction);
    
    // submit the game action depending on the class of game action to submit
    if (nextGameAction instanceof Move)
    {
      // The game is now marked in flight. The local branches clear the mark before recursing, and
      // the remote ones clear it in their callbacks.
      final Move move = (Move)nextGameAction;

      // notify observers
      this.gameObservers.notifyObserversOnSubmitMoveStarted(move);

      // determine if this was a local game
      final long moveGameId = move.getGameId();
      // A negative game id marks a game played on the device; for example, -5 is offline and 42 is
      // not.
      final boolean isOfflineGame = moveGameId < 0;
      // An auto pass is recognised only by the exact text "auto_pass", and it is settled locally
      // even in an online game.
      final boolean isAutoPass = move.getText().equals("auto_pass");

      // track moves made
      if (!isOfflineGame && !isAutoPass)
      {
        // Only moves that will be sent are counted. A missing game skips the count, and submission
        // goes on.
        try
        {
          Game game = this.gameCenter.getGame(moveGameId);
          // FAST board games increment the counter as a milestone and all others as a plain value,
          // both tagged with the game's language and country code.
          if (game.getGameBoardMode() == GameBoardMode.FAST)
          {
            this.zTrackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
          }
          else
          {
            this.zTrackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
          }
        }
        catch (GameNotFoundException ex)
        {
          this.exceptionLogger.caughtException(ex);
        }
      }

      if (isOfflineGame || isAutoPass) {
        // local games and auto passes are stored locally instead of being sent
        long realGameId = (1000 * moveGameId) - move.getMoveIndex();
        // The first constructor argument is derived from the game id and move index: game -5, move
        // 3 gives 1000 * -5 - 3 = -5003. moveGameId is passed second, and a fresh creation date
        // replaces the original.
        Move realMove = new Move(realGameId,
          moveGameId,
          new Date(),
          move.getUserId(),
          move.getMoveIndex(),
          move.getX1(),
          move.getX2(),
          move.getY1(),
          move.getY2(),
          move.getText(),
          move.getBoardChecksum(),
          move.getServerCreateGameOverMove(),
          move.getStickerIdentifier(),
          move.getCustomProperties(),
          move.getPartialMoves());

        // The deletion from this index and the insert run in one transaction, so the replacement
        // is written together.
        localStorage.performTransaction(() -> {
          moveRepository.deleteMovesFromMoveIndex(realMove.getGameId(), realMove.getMoveIndex());
          moveRepository.createMove(realMove);
        });

        // Cleared before recursing; otherwise the recursive call would find this game still in
        // flight and refuse the next action.
        gameActionsInFlight.remove(moveGameId);
        gameObservers.notifyObserversOnSubmitMoveFinished(realMove);
        // prepare local move points
        int movePoints = 0;
        // A missing or non-numeric "points" value makes parseInt throw NumberFormatException (null
        // included). The exception is logged and movePoints stays 0, while "12" gives 12.
        String pointsString = (String) realMove.getCustomProperties().get("points");
        try {
          movePoints = Integer.parseInt(pointsString);
        } catch (NumberFormatException e) {
          Log.e(TAG, "ERROR: Unable to parse pointsString: " + pointsString);
          exceptionLogger.caughtException(TAG, e);
        }
        final GameMoveSubmittedEvent event = new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, false, movePoints);
        this.eventBus.dispatchEvent(event);
        // Continues with realMove as the last submitted action, so the chain ends with
        // onSubmitFinished(realMove) when nothing else is queued. Each locally settled action adds
        // one level of recursion.
        submitNextLocalGameAction(moveGameId, gameActionSubmitCallback, realMove);
      } else {
        // Handles the React Native reply for this move. handleSendMoveToRNResponse invokes it with
        // request id 0 after removing it from pendingCallbacks.
        final SimpleRemoteServiceCallback<Move, Void> callback = new SimpleRemoteServiceCallback<Move, Void>(
          application, null)
        {
          @Override
          public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
          {
            if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess)
            {
              // The caller's callback is not invoked on this path either.
              exceptionLogger.log("[MoveManager.submitNextLocalGameActionForGame()] - Move submission failed due to invalid session");
              // observers are not notified of invalid session failures
              return;
            }
            else if (errorCode == RemoteServiceErrorCode.NoConnection)
            {
              // keep the move queued locally without notifying observers
              exceptionLogger.log("[MoveManager.submitNextLocalGameActionForGame()] - Move submission failed due to io error");
              // A lost connection clears the in-flight mark and writes the same move back at its
              // index, so it stays stored for a later drain.
              gameActionsInFlight.remove(moveGameId);
              localStorage.performTransaction(() -> {
                moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());
                moveRepository.createMove(move);
              });
              return;
            }
            else
            {
              // remove the move from in flight
              gameActionsInFlight.remove(moveGameId);

              // remove the move from the local storage
              localStorage.performTransaction(() -> moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex()));
            }

            // notify observers
            AppModelErrorCode appModelErrorCode = errorCode == RemoteServiceErrorCode.InvalidMove ? AppModelErrorCode.InvalidMove : AppModelErrorCode.UnexpectedFailure;
            // Only InvalidMove keeps its own code; any other error reaching this point becomes
            // UnexpectedFailure. The move was already removed from storage above, so it is not
            // resubmitted, and observers and the callback receive the same message.
            gameObservers.notifyObserversOnSubmitMoveError(move, appModelErrorCode, "Move submission failed with ErrorCode: " + errorCode);

            // notify caller of failure
            if (gameActionSubmitCallback != null)
            {
              gameActionSubmitCallback.onSubmitFailed(appModelErrorCode, "Move submission failed with ErrorCode: " + errorCode);
            }
          }

          // Left empty because handleSendMoveToRNResponse calls onPostExecute first, then this.
          @Override
          public void onComplete(int requestId, Move objectFromDataLayer)
          {
            // everything is done in onPostExecute
          }

          // Success path: clears the in-flight mark under the original game id, tells observers
          // and dispatches the points event, then swaps the stored move for the returned copy. It
          // then drains the queue under the game id that copy carries, which can differ from the
          // id the move was queued under.
          @Override
          public void onPostExecute(int requestId, Move objectFromDataLayer)
          {
            // remove the move from in flight
            gameActionsInFlight.remove(moveGameId);
            gameObservers.notifyObserversOnSubmitMoveFinished(objectFromDataLayer);

            // extract the move points
            int movePoints = 0;
            String pointsString = (String) objectFromDataLayer.getCustomProperties().get("points");
            try {
              movePoints = Integer.parseInt(pointsString);
            } catch (NumberFormatException e) {
              Log.e(TAG, "ERROR: Unable to parse pointsString: " + pointsString);
              exceptionLogger.caughtException(TAG, e);
            }
            final GameMoveSubmittedEvent event = new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED, true, false, movePoints);
            eventBus.dispatchEvent(event);

            // update the local copy
            localStorage.performTransaction(() -> {
                // remove the move from the local storage (first: the server's copy takes its index)
                moveRepository.deleteMovesFromMoveIndex(move.getGameId(), move.getMoveIndex());
                // The queued copy is deleted by its own game id and index before the returned copy
                // is inserted, in the same transaction.
                moveRepository.createMove(objectFromDataLayer);

                // if necessary, update the game id for each partial move
                if (objectFromDataLayer.getGameId() != moveGameId)
                {
                  // When the returned game id differs (for example, queued under -5 but returned
                  // as 42), each partial move stored under -5 for this index is saved again under
                  // 42, keeping its id, partial index and data.
                  for (PartialMove partialMove : moveRepository.getPartialMoves(moveGameId, objectFromDataLayer.getMoveIndex()))
                  {
                    moveRepository.savePartialMove(new PartialMove(partialMove.getPartialMoveId(),
                      objectFromDataLayer.getGameId(),
                      objectFromDataLayer.getMoveIndex(),
                      partialMove.getPartialMoveIndex(),
                      partialMove.getPartialMoveType(),
                      partialMove.getPartialMoveText(),
                      partialMove.getUserId(),
                      partialMove.getBoardChecksum(),
                      partialMove.getCreatedAt(),
                      partialMove.getCustomProperties()));
                  }
                  // The copies under the old game id are then deleted for this move index, from
                  // partial index 0 upward.
                  moveRepository.deletePartialMovesFromPartialMoveIndex(moveGameId, objectFromDataLayer.getMoveIndex(), 0);
                }
            });

            // submit next game action
            submitNextLocalGameAction(objectFromDataLayer.getGameId(), gameActionSubmitCallback, objectFromDataLayer);
          }
        };

        String uniqueId = moveGameId + "_" + move.getMoveIndex();

        // Registered before the event is sent, so the reply always finds its callback stored.
        this.pendingCallbacks.put(uniqueId, callback);

        try {
          // form the partial moves string
          JSONArray partialMovesArray = new JSONArray();

          // Each partial move becomes a JSON object built from its toMap view.
          for (PartialMove partialMove : move.getPartialMoves()) {
            partialMovesArray.put(new JSONObject(partialMove.toMap()));
          }

          // RN models use a top level "move" object to represent move parameters
          JSONObject rnMove = new JSONObject();
          // Coordinates are sent as from/to pairs: x1 and x2 become from_x and to_x, and y1 and y2
          // become from_y and to_y.
          rnMove.put("game_id", moveGameId);
          rnMove.put("from_x", move.getX1());
          rnMove.put("to_x", move.getX2());
          rnMove.put("from_y", move.getY1());
          rnMove.put("to_y", move.getY2());
          rnMove.put("text", move.getText());
          rnMove.put("board_checksum", move.getBoardChecksum());
          rnMove.put("move_index", move.getMoveIndex());
          rnMove.put("user_id", move.getUserId());
          rnMove.put("partial_moves", partialMovesArray);
          rnMove.put("create_win_move", move.getServerCreateGameOverMove());
          rnMove.put("sticker_identifier", move.getStickerIdentifier());

          // add each custom property as a top level key
          for (String property : move.getCustomProperties().keySet()) {
            // Custom properties are added after the fixed keys. A property with the same name as
            // one of them, such as "text", replaces that value, because JSONObject.put overwrites.
            rnMove.put(property, move.getCustomProperties().get(property));
          }

          // "payload" envelope for the move and the request id.
          // send the request id so that the callback can be identified later
          JSONObject payload = new JSONObject();
          payload.put("move", rnMove);

          JSONObject move_wrapper = new JSONObject();
          move_wrapper.put("payload", payload);
          // The result has the shape {"payload":{"move":{...}},"requestId":"42_7"}.
          move_wrapper.put("requestId", uniqueId);

          String payloadString = move_wrapper.toString();
          // Sending returns at once. The result arrives later through handleSendMoveToRNResponse,
          // and the game stays marked in flight until then.
          rnHelper.sendEvent("sendGameMoveRequested", payloadString);

        } catch (JSONException e) {
          // The JSON failure is rethrown unchecked to whoever called this method.
          throw new RuntimeException("Error preparing values for sending move on RN " + e);
        }
      }
    }
    else if (nextGameAction instanceof PartialMove)
    {
      final PartialMove partialMove = (PartialMove)nextGameAction;
      
      String partialMoveType = partialMove.getPartialMoveType();

      // Types outside PartialMove.VALID_PARTIAL_MOVE_TYPES are rejected before anything is sent
      // and reported to the caller as InvalidPartialMove.
      if (!PartialMove.VALID_PARTIAL_MOVE_TYPES.contains(partialMoveType))
      {
        Log.e(TAG, "ERROR: Unrecognized partial move type: " + partialMoveType);
        this.exceptionLogger
          .log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");

        // notify caller of failure
        if (gameActionSubmitCallback != null)
        {
          gameActionSubmitCallback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove, "Unrecognized partial move type: " + partialMoveType);
        }

        return;
      }

      // determine if this was a local game
      final long partialMoveGameId = partialMove.getGameId();
      final boolean isOfflineGame = partialMoveGameId < 0;

      if (isOfflineGame) {
        // Offline partial moves go to the native request with the flag true and -1 where the
        // online path passes a registered listener id.
        Words2Callbacks.nativeRequestPartialMoveWithTileIdsRN(partialMoveType,
          partialMove.getGameId(),
          partialMove.getMoveIndex(),
          partialMove.getPartialMoveIndex(),
          partialMove.getBoardChecksum(),
          partialMove.getPartialMoveText(),
          true,
          -1);

        // The local id joins game id, move index and partial index; for example, game -5, move 3,
        // partial 1 gives "-5_3_1".
        String partialMoveId = String.format("%d_%d_%d", partialMoveGameId, partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());

        // save a copy of the partial move with the local id
        PartialMove realPartialMove = new PartialMove(
          partialMoveId,
          partialMoveGameId,
          partialMove.getMoveIndex(),
          partialMove.getPartialMoveIndex(),
          partialMove.getPartialMoveType(),
          partialMove.getPartialMoveText(),
          partialMove.getUserId(),
          partialMove.getBoardChecksum(),
          partialMove.getCreatedAt(),
          partialMove.getCustomProperties());

        // Saved under that id. The in-flight mark is then cleared before recursing, so the next
        // action can start.
        moveRepository.savePartialMove(realPartialMove);
        gameActionsInFlight.remove(partialMoveGameId);
        submitNextLocalGameAction(partialMoveGameId, gameActionSubmitCallback, realPartialMove);
      } else {
        // Online partial moves start with zero retries, so the first native error fails the
        // submission.
        this.submitPartialMove(partialMoveType, partialMove, 0, gameActionSubmitCallback);
      }
    }
    else
    {
      // Any other GameAction subclass is reported as InvalidGameAction without being sent.
      Log.e(TAG, "ERROR: Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
      this.exceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized GameAction type");
      
      // notify caller of failure
      if (gameActionSubmitCallback != null)
      {
        gameActionSubmitCallback.onSubmitFailed(AppModelErrorCode.InvalidGameAction, "Unrecognized GameAction subclass: " + nextGameAction.getClass().toString());
      }
    }
  }

  /**
   * Sends one partial move through the native bindings and reports through a listener registered
   * for this call. retries counts extra attempts: 2 allows up to three sends, each with a fresh
   * listener. Success clears the in-flight mark. Once retries are used up, an error clears the
   * mark and reports InvalidPartialMove.
   */
  public final void submitPartialMove(final String partialMoveType, final PartialMove partialMove, final int retries, @Nullable final ISubmitGameActionCallback gameActionSubmitCallback) {
    final long gameId = partialMove.getGameId();
    final IWords2Callbacks listener = new IWords2Callbacks() {
      public void onComplete(final SparseArray params) {
        // remove the partial move from in flight tracking
        gameActionsInFlight.remove(gameId);
      }

      public void onError(final SparseArray params) {
        // retry the partial move while retries are left
        if (retries > 0) {
          submitPartialMove(partialMoveType, partialMove, retries - 1, gameActionSubmitCallback);
        } else {
          // remove the partial move from in flight tracking
          gameActionsInFlight.remove(gameId);

          final ISubmitGameActionCallback callback = gameActionSubmitCallback;
          if (callback != null) {
              callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove, "Partial Move submission failed");
          }
        }
      }
    };
    // The id returned for this listener goes into the native request so the reply reaches this
    // listener. The false flag matches the online path, while the offline branch passes true.
    final int callback_id = Words2Bindings.setCallbackListener(listener);
    Words2Callbacks.nativeRequestPartialMoveWithTileIdsRN(partialMoveType,
            partialMove.getGameId(),
            partialMove.getMoveIndex(),
            partialMove.getPartialMoveIndex(),
            partialMove.getBoardChecksum(),
            partialMove.getPartialMoveText(),
            false,
            callback_id);

  }

  /**
   * Merges moves received for one game into its game manager and storage. It returns a game over
   * reason only when the game becomes over during this call; otherwise it returns null. With
   * isComplete set, a fresh manager is always built and only moves reported as new are created.
   * Otherwise moves are added one by one with replacement handling, and the custom game state is
   * refreshed.
   */
  public GameOverReason handleIncomingMoves(List<Move> incomingMoves, boolean isComplete) {
    GameOverReason gameOverReason = null;
    // Only the first move's game id is used, so every move in the list is treated as belonging to
    // that game. An empty list or a null first entry goes to the else branch.
    if (incomingMoves.size() != 0 && incomingMoves.get(0) != null) {
      // all incoming moves are handled for the game of the first move
      long gameId = incomingMoves.get(0).getGameId();

      // Grab the currently active game manager
      IGameManager gm = null;
      try {
        // Having no current manager is not an error here; gm simply stays null.
        gm = gameCenter.getCurrentGameManager();
      } catch (GameNotFoundException e) {
      }

      // Construct the GameManager based on hasAllData and active manager
      if (isComplete || gm == null || gm.getGameId() != gameId) {
        // A manager is rebuilt when isComplete is set, when none is current, or when the current
        // one belongs to another game (for example, current game 10 and incoming game 42).
        try {
          gm = gameCenter.constructGameManager(gameId);
        } catch (GameNotFoundException e) {
          // we couldn't find the game in local data
          Log.e(TAG, "Error", e);
          // Returns null with nothing stored when the game is unknown locally.
          return gameOverReason;
        }
      }

      // Nothing to do if the game manager is null
      if (gm == null) {
        return gameOverReason;
      }

      // Whether the game was already over before adding move
      boolean gameWasAlreadyOverBeforeAddingIncomingMoves = gm.isGameOver();

      // With complete data, incoming moves are added without checking for replaced moves
      if (isComplete) {
        for (Move move : incomingMoves) {
          // Each move is added with the flag true. Only NewMove results are written, and the
          // display state is refreshed after each one.
          IGameManager.AddIncomingMoveResult addResult = gm.addIncomingMove(move, true);
          if (addResult == IGameManager.AddIncomingMoveResult.NewMove) {
            moveRepository.createMove(move);

            gameRepository.updateGameDisplayState(gameId, -1, gm.getGameDisplayState(), gm.getLastMoveDate(), -1, null, null);
          }
        }
      } else {
        try {
          for (Move move : incomingMoves) {
            IGameManager.AddIncomingMoveResult addResult = gm.addIncomingMove(move, false);
            if (addResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
              // we need to delete all moves starting at the index of the incoming move
              int moveIndex = move.getMoveIndex();
              // A move that replaces existing ones first deletes the stored moves from its index
              // for this game.
              moveRepository.deleteMovesFromMoveIndex(gameId, moveIndex);
            }

            // A stored move at this index is updated only for NewMove or ReplacesExistingMoves
            // results, and it is created if the update cannot find it. An absent move is created
            // whatever the result.
            if (moveRepository.hasMove(move.getGameId(), move.getMoveIndex())) {
              // update it
              if (addResult == IGameManager.AddIncomingMoveResult.NewMove ||
                  addResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                try {
                  moveRepository.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt(), move.getPartialMoves());
                }
                catch (MoveNotFoundException e)
                {
                  moveRepository.createMove(move);
                }
              }
            } else {
              // create it
              moveRepository.createMove(move);
            }

            // Duplicates skip this step; other results update the display state and pass the
            // manager to handleCustomGameState.
            if (addResult != IGameManager.AddIncomingMoveResult.DuplicateMove) {
              // check if we need to delegate work to a plugin game manager
              gameRepository.updateGameDisplayState(gameId, -1, gm.getGameDisplayState(), gm.getLastMoveDate(), -1, null, null);
              gameCenter.handleCustomGameState(gm);
            }
          }
        }
        catch (GameNotFoundException e)
        {
          // A GameNotFoundException from any call in the loop stops the remaining moves and is
          // logged; the game over check below still runs.
          exceptionLogger.caughtException(e);
        }
      }

      // Act on the game over result
      boolean gameIsOverAfterAddingMoves = gm.isGameOver();

      // Construct handleGameOverMessage or handleGameCancelledMessage
      if (!gameWasAlreadyOverBeforeAddingIncomingMoves && gameIsOverAfterAddingMoves) {
        // Game was NOT over before AND Game IS over after = We found out native has set the game to be over
        try {
          // Only the change from not over to over yields a reason, so a game already over before
          // the call returns null. A UserNotFoundException also leaves the result null.
          gameOverReason = gm.getGameOverReason();
        } catch (UserNotFoundException e) {
          Log.e(TAG, "Error", e);
        }
      }
    } else {
      String exceptionMessage;
      // log why there is no move to handle
      if (incomingMoves.size() == 0) {
        exceptionMessage = "handleIncomingMoves() does not have a move." + " incomingMoves has size 0.";
      } else {
        exceptionMessage = "handleIncomingMoves() does not have a move." + " incomingMoves.get(0) is null.";
      }
      // Logged as a caught exception, and null is returned.
      exceptionLogger.caughtException(new Exception(exceptionMessage));
    }

    return gameOverReason;
  }

  /**
   * Routes a React Native reply to the callback stored under uniqueId. The entry is removed before
   * the callback runs, so a repeated reply for the same id is ignored, as is an unknown id.
   */
  public void handleSendMoveToRNResponse(Move move, int responseStatus, String uniqueId) {
    SimpleRemoteServiceCallback<Move, Void> callback = pendingCallbacks.get(uniqueId);

    if (callback != null) {
      pendingCallbacks.remove(uniqueId);

      // status code 200 = success
      if (responseStatus == HttpURLConnection.HTTP_OK) {
        // HTTP 200 runs onPostExecute and then onComplete. Any other status, such as 404, is
        // translated by rnUtilityHelper and passed to onError with a null message.
        callback.onPostExecute(0, move);
        callback.onComplete(0, move);
      } else {
        callback.onError(0, rnUtilityHelper.translateServerErrorCode(responseStatus), null);
      }
    }
  }

  /**
   * True while any game has an action awaiting its result.
   */
  public boolean hasInFlightGameActions() {
    return this.gameActionsInFlight != null && this.gameActionsInFlight.size() > 0;
  }

  /**
   * Resumes a game's queue with no caller callback and no last action, throwing
   * GameNotFoundException if the game is not stored.
   */
  public void submitPendingGameActionsForGame(long pendingBatchesGameId) throws GameNotFoundException {
    if (!this.gameRepository.hasGame(pendingBatchesGameId)) {
      throw new GameNotFoundException("Unable to find Game for gameId: " + pendingBatchesGameId);
    }

    this.submitNextLocalGameAction(pendingBatchesGameId, null, null);
  }

}
