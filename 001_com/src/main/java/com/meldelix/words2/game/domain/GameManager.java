/*
 * Derives a game's display state (whose turn, won, resigned, draw, declined, matchmaking, out of
 * sync) by replaying its moves in index order, with each applied move overwriting the previous
 * state. The constructor seeds a state from the game record, replays the confirmed moves, then
 * loads the pending ones: local moves not yet confirmed, kept apart but used as the reference for
 * the next index. addIncomingMove decides whether a move is ignored, triggers a replay, waits as
 * pending or is applied. Once the state is OUT_OF_SYNC, moves are still recorded but no longer
 * change it. Players are looked up lazily and cached, and event-bus callbacks track which game is
 * on the gameboard.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;

import com.crashlytics.android.Crashlytics;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameManager implements EventBus.IEventHandler, IGameManager {
    private static final String TAG = "GameManager";
    private Game game;
    /**
     * Starts as UNKNOWN, but the constructor replaces it before returning; every status query
     * below reads it.
     */
    private GameDisplayState gameDisplayState = GameDisplayState.UNKNOWN;
    /**
     * Applied moves in arrival order. addIncomingMove uses a move index as a list position here,
     * which only lines up while moves were appended contiguously from index 0.
     */
    private List<Move> moves;
    /**
     * Local moves sent but not yet confirmed by the server, at most one per move index. While this
     * is non-empty in an online game, its last entry, not the last applied move, is what the next
     * move's index is checked against.
     */
    private List<Move> pendingMoves;
    /**
     * Filled by getPlayer1 and getPlayer2 on first lookup; null means not fetched yet or cleared
     * by invalidateOpponent.
     */
    private User player1;
    private User player2;
    /**
     * Only stored and returned through setShouldShowChat and shouldShowChat; nothing else here
     * reads it.
     */
    private boolean showChat = false;
    // -5 means no game is currently on the gameboard
    private long gameboardGameId;

    /**
     * Order matters. The lists must exist before addMoves, and pending moves are added only after
     * the confirmed replay. Otherwise applyMove would check each confirmed move against the last
     * pending one and flag the whole history as out of order.
     */
    public GameManager(Game game, List<Move> confirmedMoves, List<Move> pendingMoves) {
        this.game = game;
        moves = new ArrayList<>();
        this.pendingMoves = new ArrayList<>();

        // This seed state survives only when confirmedMoves is empty; the first replayed move
        // overwrites it.
        updateDisplayState();

        addMoves(confirmedMoves);
        this.pendingMoves.addAll(pendingMoves);
        gameboardGameId = -5;
        // Registering here lets onEventDispatched keep gameboardGameId current, which
        // isCurrentlyOnTheGameboard relies on.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
    }

    /**
     * Matchmaking, or an opponent id of 0, takes precedence. Otherwise the state is MOVE_OPPONENT
     * when the creator id equals the opponent id, and MOVE_USER when it does not.
     */
    private synchronized void updateDisplayState() {
        if (game.isMatchMaking() || game.getOpponentId() == 0) {
            gameDisplayState = GameDisplayState.MATCHMAKING;
        } else if (game.getCreatedByUserId() == game.getOpponentId()) {
            gameDisplayState = GameDisplayState.MOVE_OPPONENT;
        } else {
            gameDisplayState = GameDisplayState.MOVE_USER;
        }
    }

    /**
     * Applies moves in list order, so the caller must supply them sorted by move index; otherwise
     * the index checks in applyMove mark the game out of sync.
     */
    private void addMoves(List<Move> newMoves) {
        for (Move m : newMoves) {
            applyMove(m);
        }
    }

    /**
     * Each move is checked only against the single previous move, and the state it sets replaces
     * whatever that move set. After a replay, the state therefore reflects the last move unless
     * the game went out of sync.
     */
    private void applyMove(Move move) {
        if (gameDisplayState != GameDisplayState.OUT_OF_SYNC) {
            // With no applied moves, the move must carry index 0. A resign or decline as the very
            // first move ends the game immediately.
            if (moves.size() == 0) {
                // First Move
                if (move.getMoveIndex() != 0) {
                    Crashlytics.log("Move ID: " + move.getMoveId() + "First Move should have zero index and does not");
                    Crashlytics.log("Move: " + move);
                    updateDisplayStateToOutOfSync("first_move_non_zero_index");
                } else if (move.isResignMove()) {
                    if (move.getUserId() == game.getOpponentId()) {
                        gameDisplayState = GameDisplayState.RESIGNED_OPPONENT;
                    } else {
                        gameDisplayState = GameDisplayState.RESIGNED_USER;
                    }
                } else if (move.isDeclineInviteMove()) {
                    gameDisplayState = GameDisplayState.INVITE_DECLINED_USER;
                } else if (move.getUserId() == game.getOpponentId()) {
                    gameDisplayState = GameDisplayState.MOVE_USER;
                } else {
                    gameDisplayState = GameDisplayState.MOVE_OPPONENT;
                }
            } else {
                Move lastMove;
                // Offline games, and online games with nothing pending, compare against the last
                // applied move; otherwise the last pending move is the reference. For example,
                // applied moves 0 to 4 plus pending move 5 means the next applied move must carry
                // index 6.
                if (game.isOfflineGame() || ListUtils.isEmpty(pendingMoves)) {
                    lastMove = moves.get(moves.size() - 1);
                } else {
                    lastMove = pendingMoves.get(pendingMoves.size() - 1);
                }

                // Any gap or repeat, such as index 7 arriving after 5, switches the game to
                // OUT_OF_SYNC and stops all further state updates.
                if (move.getMoveIndex() != lastMove.getMoveIndex() + 1) {
                    Crashlytics.log("Move ID: " + move.getMoveId() + " Moves are out of order or we are missing moves");
                    Crashlytics.log("Last Move: " + lastMove);
                    Crashlytics.log("New Move: " + move);
                    updateDisplayStateToOutOfSync("moves_out_of_order");
                } else if (move.isGameOverMove()) {
                    if (move.getX2() == game.getOpponentId()) {
                        gameDisplayState = GameDisplayState.WON_OPPONENT;
                    } else {
                        gameDisplayState = GameDisplayState.WON_USER;
                    }
                } else if (move.isResignMove()) {
                    if (move.getUserId() == game.getOpponentId()) {
                        gameDisplayState = GameDisplayState.RESIGNED_OPPONENT;
                    } else {
                        gameDisplayState = GameDisplayState.RESIGNED_USER;
                    }
                } else if (move.isDrawMove()) {
                    gameDisplayState = GameDisplayState.DRAW;
                } else if (move.isDeclineInviteMove()) {
                    gameDisplayState = GameDisplayState.INVITE_DECLINED_USER;
                } else if (move.getUserId() == game.getOpponentId()) {
                    gameDisplayState = GameDisplayState.MOVE_USER;
                } else {
                    gameDisplayState = GameDisplayState.MOVE_OPPONENT;
                }
            }
        }

        // Appended even when the move was rejected or the game is already out of sync, so moves
        // and getMoveCount keep growing in every case.
        moves.add(move);
    }

    @Override
    public void updateDisplayStateToOutOfSync(String reason) {
        gameDisplayState = GameDisplayState.OUT_OF_SYNC;
        if (game != null) {
            WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(game.getGameId(), reason);
        }
    }

    @Override
    public long getGameId() {
        if (game != null) {
            return game.getGameId();
        }

        return -1L;
    }

    @Override
    public int getMoveCount() {
        if (moves == null) {
            return 0;
        } else {
            return moves.size();
        }
    }

    /**
     * Keeps the first pending move for a given index; a later move with the same index is dropped
     * silently.
     */
    private synchronized void addPendingMove(Move move) {
        for (Move currentMove : pendingMoves) {
            if (move.getMoveIndex() == currentMove.getMoveIndex()) {
                return;
            }
        }

        pendingMoves.add(move);
    }

    /**
     * Matches by move index rather than identity, so a server copy of a local move removes the
     * local pending entry. At most one entry is removed.
     */
    private synchronized void removePendingMove(Move move) {
        Move pendingMove = null;
        for (Move currentMove : pendingMoves) {
            if (move.getMoveIndex() == currentMove.getMoveIndex()) {
                pendingMove = currentMove;
                break;
            }
        }

        if (pendingMove != null) {
            pendingMoves.remove(pendingMove);
        }
    }

    @Override
    public synchronized AddIncomingMoveResult addIncomingMove(Move move, boolean isReview) {
        AddIncomingMoveResult result = AddIncomingMoveResult.NewMove;
        Move existingMove = null;
        // An index at or beyond the applied count means nothing occupies that slot, so the move is
        // treated as new.
        if (moves.size() > move.getMoveIndex()) {
            existingMove = moves.get(move.getMoveIndex());
        }

        if (existingMove != null) {
            // This equality check ignores the mover and the move flags; it compares the server id,
            // both coordinate pairs and the text.
            boolean serverMoveId = existingMove.serverId() == move.serverId() && existingMove.getX1() == move.getX1() && existingMove.getY1() == move.getY1() &&
                    existingMove.getX2() == move.getX2() && existingMove.getY2() == move.getY2() && existingMove.getText().equals(move.getText());
            if (serverMoveId) {
                // Same move is already applied
                return AddIncomingMoveResult.DuplicateMove;
            } else {
                if (move.isLocal()) {
                    // A local move clashes with one we already have - ignore it
                    Crashlytics.log("Move ID: " + move.getMoveId() + " Move from client duplicates a move we already have - ignore the move.");
                    Crashlytics.log("Existing Move: " + existingMove);
                    Crashlytics.log("New Move: " + move);
                    return AddIncomingMoveResult.DuplicateMove;
                } else {
                    // Server move differs from ours: rebuild the state from scratch
                    Crashlytics.log("Move ID: " + move.getMoveId() + " Move from server differs from our move - clear state and start over.");
                    Crashlytics.log("Existing Move: " + existingMove);
                    Crashlytics.log("New Move: " + move);
                    result = AddIncomingMoveResult.ReplacesExistingMoves;
                    // The prefix is copied before clearing, because subList is a view of moves and
                    // would be emptied by moves.clear(). For example, applied moves 0 to 5 and a
                    // differing server move 3 keep moves 0 to 2, append the new move 3, and drop
                    // moves 4, 5 and every pending move.
                    List<Move> newMoves = new ArrayList<>(getMoveList().subList(0, move.getMoveIndex()));
                    newMoves.add(move);
                    moves.clear();
                    pendingMoves.clear();

                    // The replay starts from an empty list, so the first move again takes the
                    // first-move branch and the state is rebuilt, unless the game was already out
                    // of sync.
                    addMoves(newMoves);
                }
            }
        } else {
            if (move.isLocal()) {
                // Review moves are applied directly, other local moves wait as pending
                if (isReview) {
                    applyMove(move);
                } else {
                    addPendingMove(move);
                }
            } else {
                // The confirmed copy removes its own pending entry first, so the index check in
                // applyMove compares it with the previous move instead of with itself.
                removePendingMove(move);
                applyMove(move);
            }
        }

        return result;
    }

    @Override
    public User getPlayer1() throws UserNotFoundException {
        if (player1 == null) {
            if (game.getCreatedByUserId() == game.getOpponentId()) {
                player1 = WFApplication.getInstance().getUserCenter().getUser(game.getOpponentId());
            } else {
                player1 = WFApplication.getInstance().getUserCenter().getUser();
            }
        }

        return player1;
    }

    @Override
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

    @Override
    public void invalidateOpponent() throws UserNotFoundException {
        if (getOpponent() == getPlayer1()) {
            player1 = null;
        } else {
            player2 = null;
        }
    }

    @Override
    public boolean isPassAndPlay() {
        return game.isPassAndPlay();
    }

    /**
     * Falls back to Classic when there is no game and to SoloSeries for solo progression games;
     * only then does it use the board mode's description.
     */
    public String getGameBoardDescription() {
        if (game == null) {
            return "Classic";
        } else if (isSoloChallenge()) {
            return "SoloSeries";
        }

        return getGameBoardMode().description;
    }

    @Override
    public boolean isSoloChallenge() {
        return game.isSoloProgression();
    }

    @Override
    public boolean isDailyChallengeGame() {
        return false;
    }

    @Override
    public boolean isCoopGame() {
        return false;
    }


    @Override
    public User getUser() throws UserNotFoundException {
        // The current user is player 2 when the creator id equals the opponent id, and player 1
        // otherwise.
        if (game.getCreatedByUserId() == game.getOpponentId()) {
            return getPlayer2();
        } else {
            return getPlayer1();
        }
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        if (game.getCreatedByUserId() == game.getOpponentId()) {
            return getPlayer1();
        } else {
            return getPlayer2();
        }
    }

    @Override
    public synchronized boolean isGameOver() {
        GameDisplayState displayState = getGameDisplayState();
        if (displayState == GameDisplayState.INVITE_DECLINED_USER ||
                displayState == GameDisplayState.HIDDEN ||
                displayState == GameDisplayState.DRAW ||
                displayState == GameDisplayState.WON_USER ||
                displayState == GameDisplayState.WON_OPPONENT ||
                displayState == GameDisplayState.RESIGNED_USER ||
                displayState == GameDisplayState.RESIGNED_OPPONENT
        ) {
            return true;
        }

        return false;
    }

    @Override
    public synchronized boolean isYourTurn() {
        return getGameDisplayState() == GameDisplayState.MOVE_USER;
    }

    @Override
    public synchronized Move getLastMove() {
        if (moves != null && moves.size() > 0) {
            return moves.get(moves.size() - 1);
        }

        return null;
    }

    @Override
    public synchronized Date getLastMoveDate() {
        Move lastMove = getLastMove();
        if (lastMove != null) {
            return lastMove.getCreatedAt();
        }

        return null;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return getPlayer1().getUserId() == getUser().getUserId();
    }

    @Override
    public synchronized GameDisplayState getGameDisplayState() {
        return gameDisplayState;
    }

    @Override
    public synchronized void printState() {
        String gameState = "";
        gameState += "Game: " + game.toString();

        String displayState = "";
        displayState += "Display State: " + String.valueOf(gameDisplayState);

        String logMsg = "Game State: " + gameState + displayState;
    }

    @Override
    public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
        if (gameDisplayState == GameDisplayState.INVITE_DECLINED_USER) {
            if (areWePlayer1()) {
                return GameOverReason.DECLINED_OPPONENT;
            } else {
                return GameOverReason.DECLINED_USER;
            }
        } else if (gameDisplayState == GameDisplayState.WON_OPPONENT) {
            return GameOverReason.WON_OPPONENT;
        } else if (gameDisplayState == GameDisplayState.WON_USER) {
            return GameOverReason.WON_USER;
        } else if (gameDisplayState == GameDisplayState.RESIGNED_OPPONENT) {
            return GameOverReason.RESIGNED_OPPONENT;
        } else if (gameDisplayState == GameDisplayState.RESIGNED_USER) {
            return GameOverReason.RESIGNED_USER;
        } else if (gameDisplayState == GameDisplayState.DRAW) {
            return GameOverReason.DRAW;
        } else if (gameDisplayState == GameDisplayState.OUT_OF_SYNC) {
            return GameOverReason.OUT_OF_SYNC;
        } else {
            throw new IllegalStateException("This game is probably not over.");
        }
    }

    /**
     * Returns the live list, not a copy; addIncomingMove copies from it before clearing.
     */
    private synchronized List<Move> getMoveList() {
        return moves;
    }

    @Override
    public GameBoardMode getGameBoardMode() {
        return game == null ? GameBoardMode.INVALID : game.getGameBoardMode();
    }

    @Override
    public boolean isSoloPlay() {
        return game != null && game.isSoloPlay();
    }

    @Override
    public void setShouldShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    @Override
    public boolean shouldShowChat() {
        return this.showChat;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null would throw.
     */
    private void setGameboardGameId(Long gameboardGameId) {
        this.gameboardGameId = gameboardGameId;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        return gameboardGameId != -5L && getGameId() == gameboardGameId;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                try {
                    setGameboardGameId(WFBindings.getGameId());
                } catch (GameNotFoundException e) {
                }
                return;
            case APP_OFF_GAMEBOARD:
                setGameboardGameId(-5L);
                return;
            default:
                return;
        }
    }


}
