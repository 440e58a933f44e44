package com.meldelix.wfframework.appmodel.game;

/**
 * Checked exception that carries only a message.
 */
public class GameCenter$GameCenterException extends Exception
{
  public GameCenter$GameCenterException(final String message)
  {
    super(message);
  }
}
