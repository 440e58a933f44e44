/*
 * Presents one game, known only by its id, through the IGameManager interface with the WORD_RIVALS
 * board mode. The id, the board mode and that mode's description are the only values it carries.
 * Every other query answers with a fixed constant (false, null or 0), and the void methods do
 * nothing. Code that reads moves, players, display state or game-over status from this manager
 * gets null or false and has to cope with that itself.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Date;

public class WordRivalsGameManager implements IGameManager {
    /**
     * Set by the constructor and returned by getGameId; it is public and not final, so any holder
     * can reassign it.
     */
    public long gameId;

    public WordRivalsGameManager(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getGameBoardDescription() {
        // Reads the description off the enum constant returned by getGameBoardMode, so the two
        // always agree.
        return getGameBoardMode().description;
    }

    @Override
    public GameBoardMode getGameBoardMode() {
        return GameBoardMode.WORD_RIVALS;
    }

    @Override
    public long getGameId() {
        return gameId;
    }

    @Override
    public boolean isSoloChallenge() {
        return false;
    }

    @Override
    public boolean isDailyChallengeGame() {
        return false;
    }

    @Override
    public AddIncomingMoveResult addIncomingMove(Move move, boolean isCatchUpMove) {
        // Returns null instead of an AddIncomingMoveResult whether or not isCatchUpMove is set,
        // and the move is not kept anywhere.
        return null;
    }

    @Override
    public Move getLastMove() {
        return null;
    }

    @Override
    public Date getLastMoveDate() {
        return null;
    }

    @Override
    public boolean isYourTurn() {
        return false;
    }

    /**
     * Declared to throw UserNotFoundException, but it returns null without ever throwing; the
     * player and user getters below behave the same way.
     */
    @Override
    public GameOverReason getGameOverReason() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getPlayer1() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        return null;
    }

    @Override
    public boolean isPassAndPlay() {
        return false;
    }

    @Override
    public boolean isCoopGame() {
        return false;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return false;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return null;
    }

    @Override
    public boolean isSoloPlay() {
        return false;
    }

    @Override
    public GameDisplayState getGameDisplayState() {
        return null;
    }

    @Override
    public void setShouldShowChat(boolean shouldShowChat) {
    }

    @Override
    public boolean shouldShowChat() {
        return false;
    }

    @Override
    public boolean isGameOver() {
        return false;
    }

    @Override
    public void updateDisplayStateToOutOfSync(String finalMoveWord) {
    }

    @Override
    public int getMoveCount() {
        return 0;
    }

    @Override
    public void printState() {

    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        return false;
    }
}
