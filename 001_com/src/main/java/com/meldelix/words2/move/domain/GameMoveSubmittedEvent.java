/*
 * An event bus message raised when a game move is submitted. It records whether the game is
 * offline, whether the move is partial and the move's index, all fixed at construction.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class GameMoveSubmittedEvent extends Event {
  private boolean offlineGame;
  private boolean partial;
  private int moveIndex;

  public GameMoveSubmittedEvent(Type type, boolean offlineGame, boolean partial, int moveIndex) {
    // The event type is passed through to the base Event unchanged.
    super(type);

    this.offlineGame = offlineGame;
    this.partial = partial;
    this.moveIndex = moveIndex;
  }

  public boolean isOfflineGame() {
    return this.offlineGame;
  }
}
