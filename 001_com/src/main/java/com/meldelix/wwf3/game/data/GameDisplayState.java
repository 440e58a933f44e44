package com.meldelix.wwf3.game.data;

public enum GameDisplayState
{
  UNKNOWN(0),
  MATCHMAKING(1),
  MOVE_USER(2),
  MOVE_OPPONENT(3),
  WON_USER(4),
  WON_OPPONENT(5),
  INVITE_DECLINED_USER(6),
  DRAW(7),
  OUT_OF_SYNC(8),
  HIDDEN(9),
  RESIGNED_USER(10),
  RESIGNED_OPPONENT(11);

  /** DO NOT CHANGE THE ORDER OF THESE, THE ORDINAL() IS STORED IN THE DATABASE **/

  private static final GameDisplayState mValues[] = values();

  GameDisplayState(int num) {
    // Reordering or inserting a constant fails at class load, before any stored value can be
    // misread.
    if (num != this.ordinal()) {
      throw new IllegalArgumentException("GameDisplayState out of order");
    }
  }

  public static GameDisplayState valueByIndex(int index) {
    // Negative indices are not checked and throw ArrayIndexOutOfBoundsException.
    return (index < mValues.length) ? mValues[index] : null;
  }

  public int index() {
    return ordinal();
  }
}
