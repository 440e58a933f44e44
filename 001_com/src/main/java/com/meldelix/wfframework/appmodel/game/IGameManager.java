package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.Date;

/**
 * Per-game view of moves, players and display state used by the app.
 */
public interface IGameManager {

    //Get GameId
    long getGameId();

    //Get number of moves in this game
    int getMoveCount();

    //Add an incoming move from the server or the client
    public IGameManager.AddIncomingMoveResult addIncomingMove(Move move,
                                                 boolean replayNow);

    /**
     * Drops the cached opponent so the next lookup reloads it.
     */
    void invalidateOpponent() throws UserNotFoundException;

    //Is this game passn'play?
    boolean isPassAndPlay();

    //Return the user object associated with this game.
    User getUser() throws UserNotFoundException;

    //Return the opponent object associated with this game.
    User getOpponent() throws UserNotFoundException;

    //Is this game over?
    boolean isGameOver();

    //Is this user's turn?
    boolean isYourTurn();

    //Get the last move
    Move getLastMove();

    Date getLastMoveDate();

    //Is the user player1?
    boolean areWePlayer1() throws UserNotFoundException;

    //Get the display state
    Game.DisplayState getGameDisplayState();

    //Print game state
    void printState();

    //If the game is over, get the reason
    public GameOverReason getGameOverReason() throws UserNotFoundException;

    //Get the game BoardMode
    Game.GameBoardMode getGameBoardMode();

    //Sets a manual chat state into the Game
    void setShouldShowChat(boolean enabled);

    //Returns the manual chat state on a game
    boolean shouldShowChat();

    /**
     * Forces OUT_OF_SYNC and reports the reason to the server.
     */
    void updateDisplayStateToOutOfSync(final String reason);

    /**
     * True only while this game is the one shown on the gameboard.
     */
    boolean isCurrentlyOnTheGameboard();

    User getPlayer1() throws UserNotFoundException;

    User getPlayer2() throws UserNotFoundException;

    /**
     * Outcome of addIncomingMove.
     */
    public enum AddIncomingMoveResult {
        NewMove,
        /**
         * Stored history was rebuilt because the server's move differed from the one held.
         */
        ReplacesExistingMoves,
        /**
         * The move was already held, or a local move conflicted with a held one and was ignored.
         */
        DuplicateMove
    }
}
