/*
 * Base for stored game actions: passes either constructor on to ModelObject and requires each
 * subclass to report the id of its game.
 */
package com.meldelix.wwf3.move.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

public abstract class GameAction extends ModelObject {
  public GameAction() { super(); }
  public GameAction(int pk) { super(pk); }
  public abstract long getGameId();
}
