/*
 * Answers the game-manager interface for a coop game with fixed values and holds only the board
 * mode it was built with. isCoopGame is the one boolean query that returns true. Every other query
 * returns false, zero or null, and the void methods do nothing, so callers get no players, moves,
 * display state or game-over reason from it.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Date;

public class CoopGameManager implements IGameManager {
  /**
   * Public and mutable. getGameBoardMode and getGameBoardDescription read it on each call, so
   * reassigning it changes both answers.
   */
  public GameBoardMode gameBoardMode;

  public CoopGameManager(GameBoardMode gameBoardMode) {
    this.gameBoardMode = gameBoardMode;
  }

  @Override
  public String getGameBoardDescription() {
    // Reads the description of the current mode, so a null mode makes this throw
    // NullPointerException.
    return getGameBoardMode().description;
  }

  @Override
  public GameBoardMode getGameBoardMode() {
    return gameBoardMode;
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
  public boolean isDailyChallengeGame() {
    return false;
  }

  @Override
  public boolean isPassAndPlay() {
    return false;
  }

  @Override
  public boolean isGameOver() {
    return false;
  }

  @Override
  public User getPlayer1() throws UserNotFoundException {
    return null;
  }

  @Override
  public GameDisplayState getGameDisplayState() {
    return null;
  }

  @Override
  public void printState() {

  }

  @Override
  public void updateDisplayStateToOutOfSync(String reason) {

  }

  @Override
  public GameOverReason getGameOverReason() throws UserNotFoundException {
    return null;
  }

  @Override
  public boolean isCurrentlyOnTheGameboard() {
    return false;
  }

  @Override
  public boolean isYourTurn() {
    return false;
  }

  @Override
  public User getOpponent() throws UserNotFoundException {
    return null;
  }

  @Override
  public void invalidateOpponent() throws UserNotFoundException {

  }

  @Override
  public boolean isCoopGame() {
    return true;
  }

  @Override
  public User getUser() throws UserNotFoundException {
    return null;
  }

  @Override
  public long getGameId() {
    // Returns the largest long for every instance, whatever the state.
    return Long.MAX_VALUE;
  }

  @Override
  public int getMoveCount() {
    return 0;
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
  public boolean areWePlayer1() throws UserNotFoundException {
    return false;
  }

  @Override
  public AddIncomingMoveResult addIncomingMove(Move move, boolean isWord) {
    return null;
  }

  /**
   * The flag is not stored, so shouldShowChat keeps returning false after any call here.
   */
  @Override
  public void setShouldShowChat(boolean shouldShowChat) {

  }

  @Override
  public boolean shouldShowChat() {
    return false;
  }

  @Override
  public User getPlayer2() throws UserNotFoundException {
    return null;
  }
}
