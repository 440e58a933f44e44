/*
 * Keeps a coop game board in step with the coop party stream from CoopManager. Messages enter
 * through handleCoopMessage and go to party sync, move, board or error handling. Each step
 * compares the new party with the stored party, the accepted team scores and each user's last move
 * id, and forwards only the changes to CoopProtocol. Move scores seen only through polling syncs
 * are replayed one player at a time on a timer. A disconnect or an error cancels the match, drops
 * the subscriptions and shows a dialog on the UI thread.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopMove;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.CoopTeamsGB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class CoopGameFragmentHelper implements EventBus.IEventHandler, W2GameFragmentHelper {

  private static final String LOG_TAG = "CoopGameFragmentHelper";
  private static final long SIMULATED_SCORE_EMISSION_INTERVAL = 600; // Constant Interval(in millis) for simulating continuous Scores
  private final CoopUtils mCoopUtils;
  private final EventBus mEventBus;
  private final GameCenter mGameCenter;
  private final CoopProtocol mCoopProtocol;
  private final CoopOfflineDialogNavigator mOfflineDialogNavigator;
  private final CoopErrorDialogNavigator mCoopErrorDialogNavigator;
  private final CoopManager mCoopManager;
  /**
   * Holds the coop update subscription and any pending score replays. In RxJava 1, once a
   * CompositeSubscription is unsubscribed it stays that way, so anything added to it later is
   * cancelled at once.
   */
  private final CompositeSubscription mCompositeSubscription;
  private final ExceptionLogger mExceptionLogger;
  @Nullable
  private CoopParty mCurrentParty;
  @Nullable
  private Map<Long, Integer> mCurrentValidTeamScores;
  @Nullable
  private Map<Long, Long> mUserMoveMap; // Map<UserId, MoveId> : Map to hold the Cooperator's Move details to prevent repeated UI animations
  @Nullable
  private CoopGameState mCoopGameState;

  @Inject
  public CoopGameFragmentHelper(final CoopOfflineDialogNavigator offlineDialogNavigator,
                                final CoopErrorDialogNavigator coopErrorDialogNavigator,
                                final EventBus eventBus,
                                final CoopUtils coopUtils,
                                final CoopManager coopManager,
                                final GameCenter gameCenter,
                                final ExceptionLogger exceptionLogger,
                                final CoopProtocol coopProtocol) {
    mEventBus = eventBus;
    mCoopUtils = coopUtils;
    mGameCenter = gameCenter;
    mCompositeSubscription = new CompositeSubscription();
    mCoopProtocol = coopProtocol;
    mCoopManager = coopManager;
    mCoopErrorDialogNavigator = coopErrorDialogNavigator;
    mOfflineDialogNavigator = offlineDialogNavigator;
    mExceptionLogger = exceptionLogger;
    mUserMoveMap = new HashMap<>();

    mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    // An error ends this stream for good, so it is logged and the match is exited, with the error
    // text shown to the user.
    mCompositeSubscription.add(mCoopManager.getCoopGameUpdates()
            .subscribe(coopMessage -> {
                      handleCoopMessage(coopMessage);
                   },
                   throwable -> {
                      mExceptionLogger.caughtException(throwable);
                      exitFromGameAndShowErrorDialog(throwable.getMessage());
                   }));
    try {
      // This cast requires the current game manager to be a CoopGameManager; any other type throws
      // ClassCastException, which this catch does not handle. When there is no current game, the
      // exception is swallowed and the manager is not told about the board.
      mCoopManager.onAttachedToGameboard(((CoopGameManager) mGameCenter.getCurrentGameManager()).getPartyData());
    } catch (GameNotFoundException ignored) {
    }
  }

  /**
   * Handler for all incoming coop messages.
   *
   * @param coopMessage the message to handle; its type decides whether party, move, board
   *                    or error handling is performed
   */
  private synchronized void handleCoopMessage(final CoopMessage coopMessage) {
    // The three join and leave types first clear the stored party, scores and move map, then fall
    // through. handlePartySync then finds no current party and rebuilds the whole board through
    // handlePartyEntered.
    CoopMessage.Type coopMessageType = coopMessage.messageType();
    switch (coopMessageType) {
      case PLAYER_JOIN:
      case PLAYER_LEAVE:
      case USER_PARTY_JOIN:
        resetCurrentGameData();// no break
      case PARTY_DATA_SYNC:
        CoopPartyMessage coopPartyMessage = (CoopPartyMessage) coopMessage;
        handlePartySync(coopPartyMessage.party(), coopPartyMessage.isFromPolling());
        break;
      case MOVE_PLAYED:
        handleMovePlayed((CoopMovePlayedMessage) coopMessage);
        break;
      case NEW_BOARD_ASSIGNED:
        // This is passed as not coming from polling, so a new board never triggers replayed
        // move-score animations.
        handlePartySync(((CoopBoardMessage) coopMessage).party(), false);
        break;
      case BOARD_DATA_SYNC:
        String boardId = ((CoopBoardMessage) coopMessage).board().toString();
        mCoopProtocol.onBoardChanged(boardId);
        break;
      case EXCEPTION:
        String message = ((CoopExceptionMessage) coopMessage).getMessage();
        exitFromGameAndShowErrorDialog(message);
      default:
        break;
    }
  }

  private synchronized void handlePartySync(@NonNull final CoopParty updatedParty, final boolean fromPolling) {
    // ignore if new party is identical to current party
    if (updatedParty.equals(this.mCurrentParty)) {
      return;
    }

    if (mCurrentParty == null) {
      handlePartyEntered(updatedParty);
    } else {
      if (!updatedParty.teams().equals(mCurrentParty.teams())) {
        // Teams of a COMPLETE party are not pushed here, because handleGameStateChange sends them
        // with full names when the state changes.
        if (updatedParty.gameState() != CoopGameState.COMPLETE) {
          List<CoopTeam> teams = updatedParty.teams();
          // For solo matches, update the teams with the players' full names
          if (updatedParty.teamSize() == 1) {
            teams = mCoopUtils.provideTeamsWithFullNames(teams);
          }
          mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(teams));
        }
        // Perform move score animations on Party Sync only for Polling requests
        // Using this approach to prevent duplicate animations for the user making the move.
        if (fromPolling && updatedParty.gameState() == CoopGameState.IN_PROGRESS) {
          handleMoveScoresOnPartySync(updatedParty);
        }
      }

      // Scores are checked on every sync that differs, even when the teams are unchanged, and
      // before any state change is pushed.
      handleScoreMessage(updatedParty);
      if (!mCurrentParty.gameState().equals(updatedParty.gameState())) {
        handleGameStateChange(updatedParty);
      }
    }
    // The party is stored only at the end, so every handler above sees the previous party until an
    // exit resets it.
    mCurrentParty = updatedParty;
  }

  void handlePartyEntered(@NonNull final CoopParty newParty) {
    // Replaces the move map with one built from the entered party, so later shouldEmitMoveScore
    // checks compare against this party's move ids.
    mUserMoveMap = mCoopUtils.initUserMoveMap(newParty);
    CoopMatchModelGB match = CoopMatchModelGB.builder()
            .matchId(newParty.id())
            .teamSize(newParty.teamSize())
            .goal(newParty.coopGoal())
            .build();
    mCoopProtocol.onMatchChanged(match);
    List<CoopTeam> teams = newParty.teams();
    // For solo matches, update the teams with the players' full names
    if (newParty.teamSize() == 1) {
      teams = mCoopUtils.provideTeamsWithFullNames(teams);
    }
    CoopTeamsGB updatedTeams = CoopTeamsGB.create(teams);
    mCoopProtocol.onTeamsChanged(updatedTeams);
    handleGameStateChange(newParty);
    handleScoreMessage(newParty);
  }

  void handleGameStateChange(final CoopParty updatedParty) {
    // Ignore further game state updates once the match has been cancelled
    if (mCoopGameState == CoopGameState.CANCELLED) {
      return;
    }
    CoopGameState gameState = updatedParty.gameState();
    CoopMatchStateGB coopState = CoopMatchStateGB.create(updatedParty.gameState());
    mCoopProtocol.onMatchStateChanged(coopState);
    switch (gameState) {
      case COMPLETE:
        // On completion, full names are filled in for every team size, not only solo matches,
        // before the results and the finished event go out.
        List<CoopTeam> teamsWithNames = mCoopUtils.provideTeamsWithFullNames(updatedParty.teams());
        mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(teamsWithNames));
        mCoopProtocol.onStatsChanged(updatedParty.coopResults());
        mEventBus.dispatchEvent(new Event(Event.Type.AFTER_LIGHTNING_ROUND_GAME_FINISHED));
        break;
      case CANCELLED:
        // This sends CANCELLED, resets the party data and shows the dialog, then falls through.
        // mCoopGameState becomes CANCELLED below, which blocks later states.
        exitFromGameAndShowErrorDialog("Party match is cancelled");
      default:
        break;
    }
    mCoopGameState = gameState;
  }

  void handleMovePlayed(CoopMovePlayedMessage coopMovePlayedMessage) {
    CoopMove move = coopMovePlayedMessage.move();
    // The score goes out at once and its move id is recorded in the move map. The sync that
    // follows is marked as not from polling, so it runs no replays.
    tryEmitMoveScore(move.userId(), move.id(), coopMovePlayedMessage.team().id(), move.points());
    handlePartySync(coopMovePlayedMessage.party(), false);
  }

  void handleMoveScoresOnPartySync(CoopParty party) {
    List<CoopPlayer> coopPlayers = new ArrayList<>();
    // Find out Coop players for which a new move score should be triggered (delta on board)
    for (CoopTeam team : party.teams()) {
      for (CoopPlayer player : team.players()) {
        // Players are chosen against the map as it is now. tryEmitMoveScore checks each one again
        // when it is due, because a MOVE_PLAYED in between may already have sent that move.
        if (mCoopUtils.shouldEmitMoveScore(player.id(), player.lastMoveId(), player.lastScore(), mUserMoveMap)) {
          coopPlayers.add(player);
        }
      }
    }
    // This ensures these Players are emitted just one by one with a constant delay

    mCompositeSubscription.add(Observable.from(coopPlayers)
            .zipWith(Observable.interval(SIMULATED_SCORE_EMISSION_INTERVAL, TimeUnit.MILLISECONDS),
                    (coopPlayer, time) -> coopPlayer) // The interval only paces the players; its value is dropped
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(coopPlayer -> tryEmitMoveScore(coopPlayer.id(), coopPlayer.lastMoveId(), coopPlayer.teamId(), coopPlayer.lastScore()),
                    Actions.empty())
    );
  }

  /**
   * Synchronized so that replays arriving on scheduler threads and message handling update the
   * move map one at a time.
   */
  private synchronized void tryEmitMoveScore(long userId, Long moveId, long teamdId, Integer score) {
    if (mCoopUtils.shouldEmitMoveScore(userId, moveId, score, mUserMoveMap)) {
      CoopNewMoveGB updatedMove = CoopNewMoveGB.builder()
              .userId(userId)
              .teamId(teamdId)
              .points(score)
              .build();
      mUserMoveMap.put(userId, moveId);
      mCoopProtocol.onNewMove(updatedMove);
    }
  }

  private void handleScoreMessage(final CoopParty updatedParty) {
    // The last accepted scores are passed in, and are null after a reset. An update that CoopUtils
    // rejects leaves both the protocol and the stored scores unchanged.
    if (mCoopUtils.areUpdatedTeamScoresValid(mCurrentValidTeamScores, updatedParty)) {
      mCoopProtocol.onScoresChanged(updatedParty.teamScores());
      mCurrentValidTeamScores = updatedParty.teamScores();
    }
  }

  /**
   * Subscriptions and mCoopGameState are left alone. The move map is cleared in place rather than
   * replaced.
   */
  private void resetCurrentGameData() {
    mCurrentParty = null;
    mCurrentValidTeamScores = null;
    mUserMoveMap.clear();
  }

  @Override
  public void onDetached() {
    clearSubscriptions();
    mCoopManager.onDetachedFromGameboard();
  }

  private synchronized void clearSubscriptions() {
    mEventBus.deregisterHandler(this);
    // When nothing was ever added, the composite is left open, so later additions still run.
    if (mCompositeSubscription.hasSubscriptions()) {
      mCompositeSubscription.unsubscribe();
    }
  }

  private synchronized void exitFromGameAndShowErrorDialog(String message) {
    final CoopParty party = mCurrentParty;
    exitFromGame();
    // The party is captured before resetCurrentGameData clears it, so the game type is computed
    // from the party that was active when the exit began.
    UIUtils.runOnUIThreadImmediate(() -> mCoopErrorDialogNavigator.execute(CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.builder()
            .errorMessage(message)
            .coopGameType(mCoopUtils.getCoopGameTypeForParty(party))
            .build()));
  }

  private synchronized void exitFromGame() {
    // Unlike clearSubscriptions, this always unsubscribes, and it leaves the event handler
    // registered.
    mCompositeSubscription.unsubscribe();
    CoopMatchStateGB coopState = CoopMatchStateGB.create(CoopGameState.CANCELLED);
    mCoopProtocol.onMatchStateChanged(coopState);
    resetCurrentGameData();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      // Updates stop and the handler is removed before the dialog appears. mCurrentParty is kept
      // for the dialog's game type, and only the positive button exits and resets the match.
      case APP_DISCONNECTED:
        clearSubscriptions();
        ConfirmationDialogBuilder.FragmentDialogOnClickListener offlineDialogClickListener = new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
          @Override
          public void onPositiveClicked() {
            exitFromGame();
          }

          @Override
          public void onNegativeClicked() {

          }

          @Override
          public void onNeutralClicked() {

          }
        };
        UIUtils.runOnUIThreadImmediate(() -> mOfflineDialogNavigator.execute(CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData.builder()
                .onClickListener(offlineDialogClickListener)
                .coopGameType(mCoopUtils.getCoopGameTypeForParty(mCurrentParty))
                .build()));

        break;
      default:
        // ignore
        break;
    }
  }
}
