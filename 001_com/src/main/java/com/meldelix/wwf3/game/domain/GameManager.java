/*
 * Holds one game's state on the client: the game record, the ordered list of applied moves, local
 * moves still awaiting server confirmation, and a derived displayState that says whose turn it is
 * or how the game ended. Moves pass through applyMove, which checks that indices run consecutively
 * and recomputes displayState from the move type, falling into OUT_OF_SYNC on any gap.
 * addIncomingMove decides whether an arriving move is a duplicate, a queued local move, a new
 * server move or a conflicting replacement that replays history. Players are resolved lazily from
 * the user center, and an event bus subscription tracks which game is open on the gameboard.
 */
package com.meldelix.wwf3.game.domain;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.jni.WFBindings;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameManager implements IGameManager, EventBus.IEventHandler {
  public User player1;
  public User player2;
  /**
   * Most readers take the instance lock; OUT_OF_SYNC is sticky because applyMove stops changing
   * the state once it is set.
   */
  public GameDisplayState displayState = GameDisplayState.UNKNOWN;
  public boolean shouldShowChatFlag = false;
  public Game game;
  public List<Move> moves;
  public List<Move> localMoves;
  /**
   * Id of the game open on the gameboard, with -5 meaning none; updated from gameboard events.
   */
  public long gameboardGameId;

  //Constructor to be called when in a game could be in, may need to be fixed for matchmaking
  public GameManager(Game game, List<Move> moves, List<Move> currentlySubmittedLocalMoves) {
    this.game = game;
    this.moves = new ArrayList<>();
    this.localMoves = new ArrayList<>();
    synchronized (this) {
      // Provisional state taken from the game record alone; addMoves below overwrites it as soon
      // as there is at least one move. A zero opponent id counts as matchmaking.
      if (this.game.isMatchMaking() || this.game.getOpponentId() == 0) {
        this.displayState = GameDisplayState.MATCHMAKING;
      } else if (game.getCreatedByUserId() == game.getOpponentId()) {
        this.displayState = GameDisplayState.MOVE_OPPONENT;
      } else {
        this.displayState = GameDisplayState.MOVE_USER;
      }
    }
    addMoves(moves);
    // Local moves are added after the server moves are replayed, so the order checks in applyMove
    // run against the server list alone.
    this.localMoves.addAll(currentlySubmittedLocalMoves);
    gameboardGameId = (long) -5;
    // Registration ties this instance to the global event bus so onEventDispatched can keep
    // gameboardGameId current.
    EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
  }

  public final void addMoves(List<Move> moves) {
    for (Move move : moves) {
      applyMove(move);
    }
  }

  public AddIncomingMoveResult addIncomingMove(Move move, boolean movesIncomplete) {
    // Default result; every branch below reassigns it.
    AddIncomingMoveResult result = AddIncomingMoveResult.DuplicateMove;

    synchronized (this) {
      Move existingMove = null;

      // Look up a move already stored at this index, if any.
      if (moves.size() > move.getMoveIndex()) {
        // Index 3 with five stored moves finds moves.get(3); index 5 with five stored moves finds
        // nothing and takes the new-move path.
        existingMove = moves.get(move.getMoveIndex());
      }

      if (existingMove != null) {
        // Same server id, coordinates and text count as the same move, so a repeated delivery
        // changes nothing.
        if (existingMove.serverId() == move.serverId() &&
                existingMove.getX1() == move.getX1() &&
                existingMove.getX2() == move.getX2() &&
                existingMove.getY1() == move.getY1() &&
                existingMove.getY2() == move.getY2() &&
                existingMove.getText().equals(move.getText())) {
          result = AddIncomingMoveResult.DuplicateMove;
        } else if (move.isLocal()) {
          // A local move never overwrites a move already stored at its index.
          result = AddIncomingMoveResult.DuplicateMove;
        } else {
          List<Move> moves;
          synchronized (this) {
            moves = this.moves;
          }

          // The stored moves before its index plus the new move are replayed, so displayState is
          // recomputed from scratch and local moves are discarded.
          List<Move> allMoves = new ArrayList<>(moves.subList(0, move.getMoveIndex()));
          allMoves.add(move);
          // Cleared only after allMoves copied the prefix, since subList is a view of this list
          // and would be emptied with it. Example: stored indices 0 to 4 and a differing server
          // move at index 2 leave 0, 1 and the new 2, with 3 and 4 dropped.
          this.moves.clear();
          localMoves.clear();
          addMoves(allMoves);
          result = AddIncomingMoveResult.ReplacesExistingMoves;
        }
      } else {
        if (move.isLocal()) {
          // With movesIncomplete the local move is applied straight away; otherwise it is queued
          // at most once per index in localMoves and left out of moves.
          if (movesIncomplete) {
            applyMove(move);
          } else {
            synchronized (this) {
              boolean foundMatch = false;
              for (Move localMove : localMoves) {
                if (move.getMoveIndex() == localMove.getMoveIndex()) {
                  foundMatch = true;
                  break;
                }
              }

              if (!foundMatch) {
                localMoves.add(move);
              }
            }
          }
        } else {
          // We got a server move, so find the matching local one, if it exists. Know we know for sure that it's ok to remove it as we've received it back from the server
          synchronized (this) {
            Move existingLocalMove = null;

            for (Move m : localMoves) {
              if (move.getMoveIndex() == m.getMoveIndex()) {
                existingLocalMove = m;
                break;
              }
            }

            if (existingLocalMove != null) {
              // Removed before applyMove so that, when no other local moves remain, the order
              // check compares against the server list.
              localMoves.remove(existingLocalMove);
            }
          }

          applyMove(move);
        }
        result = AddIncomingMoveResult.NewMove;
      }
    }

    return result;
  }

  public boolean areWePlayer1() throws UserNotFoundException {
    // True when the user holds the player1 seat, which is the case when the opponent did not
    // create the game.
    if (getPlayer1().getUserId() == getUser().getUserId()) {
      return true;
    }

    return false;
  }

  public final void applyMove(Move move) {

    // Once OUT_OF_SYNC, moves are still appended but displayState is never recomputed.
    if (displayState != GameDisplayState.OUT_OF_SYNC) {
      if (moves.size() == 0) {
        // An empty history must start at index 0; a first move with index 1 marks the game out of
        // sync.
        if (move.getMoveIndex() != 0) {
          // The first move to be added in a other then index 0
          updateDisplayStateToOutOfSync("first_move_non_zero_index");
        } else if (move.isResignMove()) {
          if (move.getUserId() == game.getOpponentId()) {
            displayState = GameDisplayState.RESIGNED_OPPONENT;
          } else {
            displayState = GameDisplayState.RESIGNED_USER;
          }
        } else if (move.isDeclineInviteMove()) {
          displayState = GameDisplayState.INVITE_DECLINED_USER;
        } else {
          // The state names who moves next: after an opponent move it is the user's turn,
          // otherwise the opponent's.
          if (move.getUserId() == game.getOpponentId()) {
            displayState = GameDisplayState.MOVE_USER;
          } else {
            displayState = GameDisplayState.MOVE_OPPONENT;
          }
        }
      } else {
        Move previousMove;

        // Offline games and games with no pending local moves compare against the last applied
        // move; otherwise the last queued local move is the predecessor.
        if (game.isOfflineGame() || ListUtils.isEmpty(localMoves)) {
          // No local moves yet so we can do our move index checks on the set without local moves
          previousMove = (Move) CommonUtils.getFromEndOffset(moves, -1);
        } else {
          previousMove = (Move) CommonUtils.getFromEndOffset(localMoves, -1);
        }

        // Indices must step by exactly one: after index 3 only index 4 is accepted, and index 5 or
        // a repeated 3 sets OUT_OF_SYNC.
        if (move.getMoveIndex() != previousMove.getMoveIndex() + 1) {
          updateDisplayStateToOutOfSync("moves_out_of_order");
        } else if (move.isGameOverMove()) {
          // For a game-over move the X2 field is compared with the opponent id to choose which
          // side won.
          if (move.getX2() == game.getOpponentId()) {
            displayState = GameDisplayState.WON_OPPONENT;
          } else {
            displayState = GameDisplayState.WON_USER;
          }
        } else if (move.isResignMove()) {
          if (move.getUserId() == game.getOpponentId()) {
            displayState = GameDisplayState.RESIGNED_OPPONENT;
          } else {
            displayState = GameDisplayState.RESIGNED_USER;
          }
        } else if (move.isDrawMove()) {
          displayState = GameDisplayState.DRAW;
        } else if (move.isDeclineInviteMove()) {
          displayState = GameDisplayState.INVITE_DECLINED_USER;
        } else {
          if (move.getUserId() == game.getOpponentId()) {
            displayState = GameDisplayState.MOVE_USER;
          } else {
            displayState = GameDisplayState.MOVE_OPPONENT;
          }
        }
      }
    }

    // Every move is appended, including one that has just pushed the game out of sync.
    moves.add(move);
  }

  public String getGameBoardDescription() {
    if (game == null) {
      // With no game the description falls back to Classic; solo challenge games report SoloSeries
      // before the board mode is consulted.
      return "Classic";
    } else if (isSoloChallenge()) {
      return "SoloSeries";
    }

    return getGameBoardMode().description;
  }

  public GameBoardMode getGameBoardMode() {
    if (game == null) {
      return GameBoardMode.INVALID;
    } else {
      return game.getGameBoardMode();
    }
  }

  public synchronized GameDisplayState getGameDisplayState() {
    return displayState;
  }

  public long getGameId() {
    if (game != null) {
      return game.getGameId();
    } else {
      return -1;
    }
  }

  public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
    // Maps end states to reasons; any state not listed, such as MOVE_USER, HIDDEN or MATCHMAKING,
    // throws.
    if (displayState == GameDisplayState.INVITE_DECLINED_USER) {
      // The declined case depends on seat: the user as player1 gets DECLINED_OPPONENT, otherwise
      // DECLINED_USER.
      if (areWePlayer1()) {
        return GameOverReason.DECLINED_OPPONENT;
      } else {
        return GameOverReason.DECLINED_USER;
      }
    } else if (displayState == GameDisplayState.WON_OPPONENT) {
      return GameOverReason.WON_OPPONENT;
    } else if (displayState == GameDisplayState.WON_USER) {
      return GameOverReason.WON_USER;
    } else if (displayState == GameDisplayState.RESIGNED_OPPONENT) {
      return GameOverReason.RESIGNED_OPPONENT;
    } else if (displayState == GameDisplayState.RESIGNED_USER) {
      return GameOverReason.RESIGNED_USER;
    } else if (displayState == GameDisplayState.DRAW) {
      return GameOverReason.DRAW;
    } else if (displayState == GameDisplayState.OUT_OF_SYNC) {
      return GameOverReason.OUT_OF_SYNC;
    } else {
      throw new IllegalStateException("This game is probably not over.");
    }
  }

  public synchronized Move getLastMove() {
    if (moves != null && moves.size() > 0) {
      return moves.get(moves.size() - 1);
    }

    return null;
  }

  public synchronized Date getLastMoveDate() {
    Move move = getLastMove();

    if (move != null) {
      return move.getCreatedAt();
    }

    return null;
  }

  public int getMoveCount() {
    if (moves == null) {
      return 0;
    } else {
      return moves.size();
    }
  }

  public User getOpponent() throws UserNotFoundException {
    // When the opponent created the game the opponent holds the player1 seat, otherwise player2;
    // getUser mirrors this.
    if (game.getCreatedByUserId() == game.getOpponentId()) {
      return getPlayer1();
    } else {
      return getPlayer2();
    }
  }

  public User getPlayer1() throws UserNotFoundException {
    // Looked up from the user center on the first call and cached; invalidateOpponent clears the
    // cache so the next call fetches again.
    if (player1 == null) {
      if (game.getCreatedByUserId() == game.getOpponentId()) {
        player1 = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
      } else {
        player1 = WFApplication.getInstance().getUserCenter().getUser();
      }
    }
    return player1;
  }

  public User getPlayer2() throws UserNotFoundException {
    if (player2 == null) {
      if (game.getCreatedByUserId() == game.getOpponentId()) {
        player2 = WFApplication.getInstance().getUserCenter().getUser();
      } else {
        player2 = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
      }
    }
    return player2;
  }

  public User getUser() throws UserNotFoundException {
    if (game.getCreatedByUserId() == game.getOpponentId()) {
      return getPlayer2();
    } else {
      return getPlayer1();
    }
  }

  public void invalidateOpponent() throws UserNotFoundException {
    // Reference comparison against the cached player1 decides which seat to clear.
    if (getOpponent() == getPlayer1()) {
      player1 = null;
    } else {
      player2 = null;
    }
  }

  public boolean isCurrentlyOnTheGameboard() {
    // -5 is the off-gameboard sentinel, checked first so no game id is compared against it.
    if (gameboardGameId == -5) {
      return false;
    }

    return getGameId() == gameboardGameId;
  }

  public synchronized boolean isGameOver() {
    GameDisplayState displayState = getGameDisplayState();
    // OUT_OF_SYNC is not in this list, so isGameOver returns false for it while getGameOverReason
    // still maps it to a reason.
    if (displayState == GameDisplayState.INVITE_DECLINED_USER || displayState == GameDisplayState.HIDDEN || displayState == GameDisplayState.DRAW || displayState == GameDisplayState.WON_USER || displayState == GameDisplayState.WON_OPPONENT || displayState == GameDisplayState.RESIGNED_USER || displayState == GameDisplayState.RESIGNED_OPPONENT) {
      return true;
    }

    return false;
  }

  public boolean isPassAndPlay() {
    return game.isPassAndPlay();
  }

  public boolean isSoloChallenge() {
    return game.isSoloProgression();
  }

  public boolean isSoloPlay() {
    return game != null && game.isSoloPlay();
  }

  public synchronized boolean isYourTurn() {
    return getGameDisplayState() == GameDisplayState.MOVE_USER;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_ON_GAMEBOARD:
        // If the native side reports no current game, gameboardGameId keeps its previous value.
        try {
          gameboardGameId = Long.valueOf(WFBindings.getGameId());
        } catch (GameNotFoundException e) {
          //Ignore
        }
        break;
      case APP_OFF_GAMEBOARD:
        gameboardGameId = Long.valueOf(-5);
        break;
      default:
        break;
    }
  }

  public synchronized void printState() {
    String debugString = "Game: " + game.toString() + "Display State: " + displayState;
  }

  @Override
  public void setShouldShowChat(boolean shouldShowChatFlag) {
    this.shouldShowChatFlag = shouldShowChatFlag;
  }

  @Override
  public boolean shouldShowChat() {
    return shouldShowChatFlag;
  }

  @Override
  public void updateDisplayStateToOutOfSync(String reason) {
    // Set before the game center is told; with a null game only the local state changes.
    displayState = GameDisplayState.OUT_OF_SYNC;

    if (game != null) {
      WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(game.getGameId(), reason);
    }
  }

  /**
   * Fixed answers: this manager never reports a co-op or daily challenge game.
   */
  @Override
  public boolean isCoopGame() {
    return false;
  }

  @Override
  public boolean isDailyChallengeGame() {
    return false;
  }
}
