/*
 * Callbacks through which the game-over dialog helper reports game creation progress and display
 * requests.
 */
package com.meldelix.words2.ui.dialogs;

public interface GameOverDialogHelper$IGameOverDialogHelperListener {
  void onGameCreated();
  
  void onGameCreating();
  
  void onGameCreatingFailed(String errorMessage);
  
  void onShowGame();
  
  void onShowGameOverPrompt();
}
