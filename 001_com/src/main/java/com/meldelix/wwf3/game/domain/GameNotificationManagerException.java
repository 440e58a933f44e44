/*
 * Checked exception that carries only a message string.
 */
package com.meldelix.wwf3.game.domain;

public class GameNotificationManagerException extends Exception {
  public GameNotificationManagerException(String msg) {
    super(msg);
  }
}
