/*
 * Stands in as the game manager while a daily challenge runs, so code written against IGameManager
 * can work without a real online game. Only the challenge data, the board mode, the
 * daily-challenge flag and the board description carry real values. Every user, move and
 * display-state getter returns null, and the id and move count are zero. All the setters do
 * nothing. Code that reads this manager through IGameManager therefore has to handle null players
 * and moves.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Date;

/**
 * A minimal implementation of {@link IGameManager} for a daily challenge game.
 * Apart from the daily challenge data and board mode, it returns default values.
 */
public class DailyChallengeGameManager implements IGameManager {
    /**
     * The raw challenge payload, kept as given. The class never parses or checks it.
     */
    public String dailyChallengeData;

    public DailyChallengeGameManager(String dailyChallengeData) {
        this.dailyChallengeData = dailyChallengeData;
    }

    /**
     * App-specific methods
     */
    public String getDailyChallengeData() {
        return dailyChallengeData;
    }

    /**
     * Methods that actually do something important and needed for this variation
     */
    @Override
    public GameBoardMode getGameBoardMode() {
        // Fixed as DAILY_CHALLENGE, which is the only mode this manager reports.
        return GameBoardMode.DAILY_CHALLENGE;
    }

    /**
     * Methods that need at least an empty implementation
     */
    @Override
    public Date getLastMoveDate() { return null; }
    @Override
    public Move getLastMove() {
        return null;
    }
    @Override
    public GameOverReason getGameOverReason() throws UserNotFoundException {
        return null;
    }
    @Override
    public User getUser() throws UserNotFoundException {
        return null;
    }
    @Override
    public User getOpponent() throws UserNotFoundException {
        return null;
    }
    @Override
    public boolean isDailyChallengeGame() {
        // Always true, unlike every other game-type flag here, which all return false.
        return true;
    }
    @Override
    public boolean isCoopGame() {
        return false;
    }
    @Override
    public boolean isGameOver() {
        return false;
    }
    @Override
    public boolean isYourTurn() {
        return false;
    }
    @Override
    public boolean shouldShowChat() {
        return false;
    }
    @Override
    public boolean isSoloPlay() {
        return false;
    }
    @Override
    public boolean isSoloChallenge() {
        return false;
    }
    @Override
    public boolean isPassAndPlay() {
        return false;
    }
    @Override
    public boolean isCurrentlyOnTheGameboard() {
        return false;
    }
    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return false;
    }
    @Override
    public GameDisplayState getGameDisplayState() {
        return null;
    }
    @Override
    public void setShouldShowChat(boolean shouldShowChat) { }
    @Override
    public void updateDisplayStateToOutOfSync(String oosString) { }
    @Override
    public void printState() { }
    @Override
    public void invalidateOpponent() throws UserNotFoundException { }
    @Override
    public long getGameId() {
        // Zero, because this manager is not backed by a stored game.
        return 0;
    }
    @Override
    public String getGameBoardDescription() {
        // Derived from the fixed board mode, so the description is always the DAILY_CHALLENGE
        // description.
        return getGameBoardMode().description;
    }
    @Override
    public int getMoveCount() {
        return 0;
    }
    @Override
    public User getPlayer1() throws UserNotFoundException {
        return null;
    }
    @Override
    public User getPlayer2() throws UserNotFoundException {
        return null;
    }
    /**
     * Ignores the incoming move and returns null instead of a result object.
     */
    @Override
    public AddIncomingMoveResult addIncomingMove(Move move, boolean isInflatingMoves) { return null; }
}
