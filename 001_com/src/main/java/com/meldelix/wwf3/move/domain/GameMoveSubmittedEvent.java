/*
 * Event-bus event sent when a game move has been submitted, recording its event type and whether
 * the game was offline.
 */
package com.meldelix.wwf3.move.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class GameMoveSubmittedEvent extends Event
{
  public boolean offlineGame;

  public GameMoveSubmittedEvent(final Type type, final boolean offlineGame, final boolean isSingleTileMove, final int points)
  {
    super(type);
    this.offlineGame = offlineGame;
  }

  public boolean isOfflineGame()
  {
    return this.offlineGame;
  }
}
