package com.meldelix.wfframework.appmodel.game;

/**
 * Wraps a sync failure's cause together with the game center it happened in.
 */
class GameCenter$GameCenterSyncException extends Exception
{
  final GameCenter gameCenter;

  GameCenter$GameCenterSyncException(final GameCenter inGameCenter, final Throwable throwable)
  {
      super(throwable);
      gameCenter = inGameCenter;
  }

}
