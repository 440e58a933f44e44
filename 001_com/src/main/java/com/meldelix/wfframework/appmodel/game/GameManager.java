/*
 * Tracks one game's move history and derives its display state from it: whose turn it is, who won
 * or resigned, a draw, a declined invite, or out of sync. The constructor sets a starting state
 * from the game's matchmaking status and creator, replays the server moves in index order, then
 * stores pending local moves without replaying them. addIncomingMove later either appends a move
 * to the replayed history, queues it as pending, or rebuilds the history when the server
 * disagrees. Players are looked up lazily from the user center and cached. Event-bus messages
 * record which game the board shows, so isCurrentlyOnTheGameboard can compare ids.
 */
package com.meldelix.wfframework.appmodel.game;

import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GameManager implements EventBus.IEventHandler, IGameManager {

    private static final String LOG_TAG = GameManager.class.getSimpleName();

    private static final String GAME_OVER = "game_over";
    private static final String game_over__OUT_OF_SYNC=     "out_of_sync";

    /**
     * Written by setInitialGameState, replayMove and updateDisplayStateToOutOfSync; once it is
     * OUT_OF_SYNC, replayMove no longer changes it but still appends moves.
     */
    private Game.DisplayState mDisplayState = Game.DisplayState.UNKNOWN;
    private boolean mShowChat = false;

    /**
     * Contains the in-order record of moves as received from the Server.
     */
    private List<Move> mMoves;

    private User mPlayer1;
    private User mPlayer2;

    /**
     * List of moves that have been marked as local which have yet to be accepted by the server.
     */
    private List<Move> mPendingMoves;

    private Game mGame;

    /**
     * Sentinel for "no game on the board"; isCurrentlyOnTheGameboard returns false while
     * mAttachedGameId holds it.
     */
    public static final long UNATTACHED_GAME_ID = -5L;
    private long mAttachedGameId;

    /**
     * Order matters: the starting state is set first and only survives if serverMoves is empty,
     * because replaying a move at index 0 overwrites it. The manager then registers itself with
     * the event bus singleton for board enter and leave events.
     */
    public GameManager(Game game, List<Move> serverMoves, List<Move> pendingMoves) {
        mGame = game;
        mMoves = new ArrayList<Move>();
        mPendingMoves = new ArrayList<Move>();

        setInitialGameState();
        initialReplay(serverMoves);

        // Pending moves are stored without replay, so they change neither mMoves nor the display
        // state until the server confirms them.
        mPendingMoves.addAll(pendingMoves);

        mAttachedGameId = UNATTACHED_GAME_ID;

        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
    }

    /**
     * Assumes no moves have yet been sent
     */
    private synchronized void setInitialGameState() {
        // An opponent id of 0 is treated like matchmaking. If the creator is the opponent, the
        // opponent moves first, so the state starts as MOVE_OPPONENT.
        if (mGame.isMatchMaking() || mGame.getOpponentId() == 0L) {
            displayStateMatchmaking();
        } else if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
            mDisplayState = Game.DisplayState.MOVE_OPPONENT;
        } else {
            mDisplayState = Game.DisplayState.MOVE_USER;
        }
    }

    private void displayStateMatchmaking() {
        mDisplayState = Game.DisplayState.MATCHMAKING;
    }

    private void initialReplay(List<Move> serverMoves) {
        for (Move move : serverMoves) {
            replayMove(move);
        }
    }


    /**
     * Enforces index continuity: the first move must have index 0 and each later one must be the
     * last index plus 1. For example, with a last index of 4, an incoming 6 marks the game out of
     * sync. A normal move passes the turn, so a move by the opponent yields MOVE_USER.
     */
    private void replayMove(Move move) {

        if (mDisplayState != Game.DisplayState.OUT_OF_SYNC) {
            if (mMoves.size() == 0) {
                if (move.getMoveIndex() != 0) {
                    updateDisplayStateToOutOfSync("first_move_non_zero_index");
                } else {
                    // On the first move only resign and decline-invite are recognised; game-over
                    // and draw moves are checked only from the second move on.
                    if (move.isResignMove()) {
                        if (move.getUserId() == mGame.getOpponentId()) {
                            mDisplayState = Game.DisplayState.RESIGNED_OPPONENT;
                        } else {
                            mDisplayState = Game.DisplayState.RESIGNED_USER;
                        }
                    } else if (move.isDeclineInviteMove()) {
                        mDisplayState = Game.DisplayState.INVITE_DECLINED_USER;
                    } else if (move.getUserId() == mGame.getOpponentId()) {
                        mDisplayState = Game.DisplayState.MOVE_USER;
                    } else {
                        mDisplayState = Game.DisplayState.MOVE_OPPONENT;
                    }
                }
            } else {
                Move lastMove = mMoves.get(mMoves.size()-1);

                if (move.getMoveIndex() != lastMove.getMoveIndex()+1) {
                    updateDisplayStateToOutOfSync("moves_out_of_order");
                } else {
                    if (move.isGameOverMove()) {
                        // For a game-over move, x2 is compared with the opponent id: equal means
                        // the opponent won, anything else means the user won.
                        if (move.getX2() == mGame.getOpponentId()) {
                            mDisplayState = Game.DisplayState.WON_OPPONENT;
                        } else {
                            mDisplayState = Game.DisplayState.WON_USER;
                        }
                    } else if (move.isResignMove()) {
                        if (move.getUserId() == mGame.getOpponentId()) {
                            mDisplayState = Game.DisplayState.RESIGNED_OPPONENT;
                        } else {
                            mDisplayState = Game.DisplayState.RESIGNED_USER;
                        }
                    } else if (move.isDrawMove()) {
                        mDisplayState = Game.DisplayState.DRAW;
                    } else if (move.isDeclineInviteMove()) {
                        mDisplayState = Game.DisplayState.INVITE_DECLINED_USER;
                    } else if (move.getUserId() == mGame.getOpponentId()) {
                        mDisplayState = Game.DisplayState.MOVE_USER;
                    } else {
                        mDisplayState = Game.DisplayState.MOVE_OPPONENT;
                    }
                }
            }
        }

        // If OUT_OF_SYNC, we still want to add the move to the list so that the 'get' functions return the right value
        mMoves.add(move);
    }

    @Override
    public void updateDisplayStateToOutOfSync(final String reason) {
        mDisplayState = Game.DisplayState.OUT_OF_SYNC;

        // Tell the server that the game is out of sync.
        if (mGame != null) {
            WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(mGame.getGameId(), reason);
        }
    }

    @Override
    public long getGameId() {
        // Returns -1 when no game is held.
        return mGame != null ? mGame.getGameId() : -1L;
    }

    @Override
    public int getMoveCount() {
        return mMoves == null ? 0 : mMoves.size();
    }

    /**
     * Deduplicates by move index: if a pending move with the same index already exists, the new
     * one is dropped and the first one is kept.
     */
    private synchronized void addPendingMove(Move move) {
        for (Move pendingMove : mPendingMoves) {
            if (move.getMoveIndex() == pendingMove.getMoveIndex()) {
                return;
            }
        }

        mPendingMoves.add(move);
    }

    /**
     * Removes the first pending move whose index matches and reports whether one was removed. It
     * is called when the server delivers the move at that index.
     */
    private synchronized boolean removePendingMove(Move move) {
        Move toRemove = null;

        Iterator<Move> iterator = mPendingMoves.iterator();
        while (iterator.hasNext()) {
            Move pendingMove = iterator.next();
            if (move.getMoveIndex() == pendingMove.getMoveIndex()) {
                toRemove = pendingMove;
                break;
            }
        }

        if (toRemove != null) {
            return mPendingMoves.remove(toRemove);
        }

        return false;
    }

    @Override
    public synchronized IGameManager.AddIncomingMoveResult addIncomingMove(Move move,
                                                                                       boolean replayNow) {

        Move existingMove = null;
        // Treats a list position as equal to a move index, which replayMove's continuity check
        // keeps true while the game is in sync. An index at or beyond the size counts as a new
        // move.
        if (mMoves.size() > move.getMoveIndex()) {
            existingMove = mMoves.get(move.getMoveIndex());
        }
        if (existingMove != null) {
            boolean isEqual = ((existingMove.getServerId() == move.getServerId())
                       && (existingMove.getX1() == move.getX1())
                       && (existingMove.getX2() == move.getX2())
                       && (existingMove.getY1() == move.getY1())
                       && (existingMove.getY2() == move.getY2())
                       && (existingMove.getPromoted() == move.getPromoted())
                       && (existingMove.getText().equals(move.getText())));
            if (isEqual) {
                return IGameManager.AddIncomingMoveResult.DuplicateMove;
            } else if(move.isLocal()) {
                Log.w(LOG_TAG, "Move from client duplicates a move we already have - ignore the move.");
                Log.w(LOG_TAG, existingMove.toString());
                Log.w(LOG_TAG, move.toString());
                return IGameManager.AddIncomingMoveResult.DuplicateMove;
            } else {
                // The server's version wins: the stored moves before this index plus this move
                // are replayed from scratch, and all pending moves are dropped.
                Log.w(LOG_TAG, "Move from server differs from our move - clear state and start over.");

                Log.w(LOG_TAG, existingMove.toString());
                Log.w(LOG_TAG, move.toString());

                // The prefix is copied before clearing, because getNonPendingMoves returns mMoves
                // itself and a subList view would not survive the clear.
                List<Move> allMoves = new ArrayList<Move>(getNonPendingMoves().subList(0, move.getMoveIndex()));
                allMoves.add(move);

                // clear our state
                mMoves.clear();
                mPendingMoves.clear();

                // Replay the moves
                initialReplay(allMoves);

                return IGameManager.AddIncomingMoveResult.ReplacesExistingMoves;
            }
        } else {
            if(move.isLocal()) {
                if(replayNow) {
                    replayMove(move);
                } else {
                    addPendingMove(move);
                }
            } else {
                replayMove(move);
                // The server's move confirms the local move with the same index, so that move
                // leaves the pending list.
                removePendingMove(move);
            }

            return IGameManager.AddIncomingMoveResult.NewMove;
        }
    }

    @Override
    public User getPlayer1() throws UserNotFoundException {
        // Player 1 is the game's creator: the opponent when the opponent created it, otherwise the
        // current user. The result is cached until invalidateOpponent clears it.
        if (mPlayer1 == null) {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mPlayer1 = WFApplication.getInstance().getUserCenter().getUser(mGame.getOpponentId());
            } else {
                mPlayer1 = WFApplication.getInstance().getUserCenter().getUser();
            }
        }

        return mPlayer1;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        // Mirror of getPlayer1: player 2 is whichever side did not create the game.
        if (mPlayer2 == null) {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mPlayer2 = WFApplication.getInstance().getUserCenter().getUser();
            } else {
                mPlayer2 = WFApplication.getInstance().getUserCenter().getUser(mGame.getOpponentId());
            }
        }

        return mPlayer2;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {
        // Compares the cached references to find which slot holds the opponent and clears only
        // that slot, so the next getter call fetches the opponent again.
        if (getOpponent() == getPlayer1()) {
            mPlayer1 = null;
        } else {
            mPlayer2 = null;
        }
    }

    @Override
    public boolean isPassAndPlay() {
        return mGame.isPassAndPlay();
    }

    @Override
    public User getUser() throws UserNotFoundException {
        // The user is player 2 exactly when the opponent created the game.
        return (mGame.getCreatedByUserId() == mGame.getOpponentId()) ? getPlayer2() : getPlayer1();
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        return (mGame.getCreatedByUserId() == mGame.getOpponentId()) ? getPlayer1() : getPlayer2();
    }

    @Override
    public synchronized boolean isGameOver() {
        // HIDDEN counts as over here but OUT_OF_SYNC does not. getGameOverReason does the reverse:
        // it maps OUT_OF_SYNC and throws for HIDDEN.
        Game.DisplayState state = getGameDisplayState();

        if (state == Game.DisplayState.INVITE_DECLINED_USER ||
            state == Game.DisplayState.HIDDEN ||
            state == Game.DisplayState.DRAW ||
            state == Game.DisplayState.WON_USER ||
            state == Game.DisplayState.WON_OPPONENT ||
            state == Game.DisplayState.RESIGNED_USER ||
            state == Game.DisplayState.RESIGNED_OPPONENT) {
                return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean isYourTurn() {
        return (getGameDisplayState() == Game.DisplayState.MOVE_USER);
    }

    @Override
    public synchronized Move getLastMove() {
        // Returns null when no moves have been replayed; pending moves are not considered.
        if (mMoves != null && mMoves.size() > 0) {
            return mMoves.get(mMoves.size() - 1);
        } else {
            return null;
        }
    }

    @Override
    public synchronized Date getLastMoveDate() {
        Move lastMove = getLastMove();
        return (lastMove != null) ? lastMove.getCreatedAt() : null;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        // Compares user ids, so both lookups may throw UserNotFoundException.
        return getPlayer1().getUserId() == getUser().getUserId();
    }

    @Override
    public synchronized Game.DisplayState getGameDisplayState() {
        return mDisplayState;
    }

    @Override
    public synchronized void printState() {
        StringBuilder out = new StringBuilder();

        out.append("Game: ").append(mGame.toString());

        out.append("Display State: ").append(mDisplayState);

        new StringBuilder("Game State: ").append(out.toString());
    }

    @Override
    public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
        // A declined invite is reported as DECLINED_OPPONENT when we are player 1 and as
        // DECLINED_USER otherwise. States such as MOVE_USER, MATCHMAKING, HIDDEN or UNKNOWN fall
        // through to the exception.
        if (mDisplayState == Game.DisplayState.INVITE_DECLINED_USER) {
            return (areWePlayer1() ? GameOverReason.DECLINED_OPPONENT : GameOverReason.DECLINED_USER);
        } else if (mDisplayState == Game.DisplayState.WON_OPPONENT) {
            return GameOverReason.WON_OPPONENT;
        } else if (mDisplayState == Game.DisplayState.WON_USER) {
            return GameOverReason.WON_USER;
        } else if (mDisplayState == Game.DisplayState.RESIGNED_OPPONENT) {
            return GameOverReason.RESIGNED_OPPONENT;
        } else if (mDisplayState == Game.DisplayState.RESIGNED_USER) {
            return GameOverReason.RESIGNED_USER;
        } else if (mDisplayState == Game.DisplayState.DRAW) {
            return GameOverReason.DRAW;
        } else if (mDisplayState == Game.DisplayState.OUT_OF_SYNC) {
            return GameOverReason.OUT_OF_SYNC;
        } else {
            throw new IllegalStateException("This game is probably not over.");
        }
    }

    /**
     * Returns the live list, not a copy; callers that mutate mMoves afterwards must copy it first.
     */
    private synchronized List<Move> getNonPendingMoves() {
        return mMoves;
    }

    @Override
    public Game.GameBoardMode getGameBoardMode() {
        // Returns INVALID when no game is held.
        return mGame == null? Game.GameBoardMode.INVALID : mGame.getGameBoardMode();
    }

    @Override
    public void setShouldShowChat(boolean enabled) {
        mShowChat = enabled;
    }

    @Override
    public boolean shouldShowChat(){
        return mShowChat;
    }

    protected void setAttachedGameId(Long id) {
        this.mAttachedGameId = id;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard()
    {
        if (mAttachedGameId == UNATTACHED_GAME_ID) {
            return false;
        }
        return getGameId() == mAttachedGameId;
    }

    @Override
    public void onEventDispatched(Event eventDispatched) {
        // Every manager receives these events, so the attached id is the board's game, not
        // necessarily this one. If the native lookup throws GameNotFoundException, the previous id
        // stays. Leaving the board resets it to the sentinel.
        Event.Type eventType = eventDispatched.getEventType();
        switch (eventType) {
            case APP_ON_GAMEBOARD:
                try {
                    setAttachedGameId(WFBindings.getGameId());
                } catch (GameNotFoundException ex) {
                    // leave the attached game id unchanged
                }
                break;
            case APP_OFF_GAMEBOARD:
                setAttachedGameId(UNATTACHED_GAME_ID);
                break;
            default:
                break;
        }
    }
}
