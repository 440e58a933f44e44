package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Date;

/**
 * Interface is used by the game model layer to manage 
 * the state
 *
 */
public interface IGameManager
{
  /**
   * Outcome of addIncomingMove, so a caller can tell a fresh move from one that supersedes local
   * moves or repeats a known one.
   */
  enum AddIncomingMoveResult
  {
    NewMove,
    ReplacesExistingMoves,
    DuplicateMove
  }

  /**
   * Game Identifier
   */
  long getGameId();
  
  /**
   * @return whether the game is in a "your turn" state
   */
  boolean isYourTurn();
  
  /**
   * @return true for coop games, false for non-coop games
   */
  boolean isCoopGame();
  
  /**
   * @return true if this game is a single device game
   */
  boolean isPassAndPlay();
  
  /**
   * @exception UserNotFoundException if the user is not found
   */
   User getUser() throws UserNotFoundException;
   
   /**
    * @return the player's opponent
    */
   User getOpponent()
     throws UserNotFoundException;
   
   /**
    * Resets the opponent data.
    */
   void invalidateOpponent()
     throws UserNotFoundException;
   
   /**
    * @return whether we are player1
    */
   boolean areWePlayer1()
     throws UserNotFoundException;
   
   /**
    * @return the first player of the game
    */
   User getPlayer1()
     throws UserNotFoundException;
   
   /**
    * @return the second player of the game
    */
   User getPlayer2()
     throws UserNotFoundException;
   
  /**
   * Classifies the move against moves already held; callers branch on NewMove,
   * ReplacesExistingMoves or DuplicateMove rather than on an exception.
   */
  AddIncomingMoveResult addIncomingMove(Move move, boolean calledFromSyncOperations);

  /**
   * Update the state of the game and brings it out of sync.
   */
  void updateDisplayStateToOutOfSync(String msg);

  /**
   * getGameOverReason is only meaningful once this returns true.
   */
  boolean isGameOver();
  /**
   * Resolving the reason may need the players, hence the UserNotFoundException.
   */
  GameOverReason getGameOverReason() throws UserNotFoundException;
  int getMoveCount();
  Move getLastMove();
  Date getLastMoveDate();
  
  GameDisplayState getGameDisplayState();

  GameBoardMode getGameBoardMode();

  String  getGameBoardDescription();
  
  /**
   * @return returns true if the game is a daily challenge
   */
  boolean isDailyChallengeGame();
  /**
   * @return returns true if the game is a solo challenge
   */
  boolean isSoloChallenge();

  /**
   * @return returns true if the game is a solo mode game
   */
  boolean isSoloPlay();

  /**
   * @return returns true if the game is currently on the gameboard
   */
  boolean isCurrentlyOnTheGameboard();
  
  /**
   * Debug method to dump the game state
   */
  void printState();

  /**
   * Paired with setShouldShowChat; the flag lives on the manager, not on the game data.
   */
  boolean shouldShowChat();

  void setShouldShowChat(boolean newValue);
}
