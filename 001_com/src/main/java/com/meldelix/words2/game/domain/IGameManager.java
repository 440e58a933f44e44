/*
 * Contract for the per-game state the app reads and updates: players, move history, board and
 * display modes, game type and turn flags, chat visibility, and intake of incoming moves.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public interface IGameManager
{
    /**
     * Outcome of addIncomingMove: the move was new, it replaced moves already held, or it
     * duplicated one already present.
     */
    enum AddIncomingMoveResult
    {
        NewMove,
        ReplacesExistingMoves,
        DuplicateMove
    }

    long getGameId();

    /**
     * The player getters and getGameOverReason can throw UserNotFoundException, so callers must
     * handle a participant that cannot be resolved.
     */
    User getUser() throws UserNotFoundException;
    User getOpponent() throws UserNotFoundException;
    boolean areWePlayer1() throws UserNotFoundException;
    User getPlayer1() throws UserNotFoundException;
    User getPlayer2() throws UserNotFoundException;

    int getMoveCount();
    Date getLastMoveDate();
    Move getLastMove();

    GameBoardMode getGameBoardMode();
    GameDisplayState getGameDisplayState();
    GameOverReason getGameOverReason() throws UserNotFoundException;
    boolean isCurrentlyOnTheGameboard();

    boolean isGameOver();
    boolean isPassAndPlay();
    boolean isSoloChallenge();
    boolean isSoloPlay();
    boolean isCoopGame();
    boolean isYourTurn();
    boolean isDailyChallengeGame();

    boolean shouldShowChat();
    void setShouldShowChat(boolean shouldShowChat);

    AddIncomingMoveResult addIncomingMove(Move move, boolean incomingMoveWasJustCreated);

    void invalidateOpponent() throws UserNotFoundException;
    void printState();

    void updateDisplayStateToOutOfSync(String outOfSyncReason);
}
