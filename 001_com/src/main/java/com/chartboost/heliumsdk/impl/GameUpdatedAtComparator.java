package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.game.data.Game;

import java.util.Comparator;
import java.util.Date;

/**
 * Sorts games by updatedAt, newest first. A game with a null date sorts after one with a date; if
 * both dates are null, the games compare as equal.
 */
public final class GameUpdatedAtComparator implements Comparator {
  public static final GameUpdatedAtComparator INSTANCE = new GameUpdatedAtComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    Game first = (Game) o1;
    Game second = (Game) o2;
    Date firstUpdatedAt = first.getUpdatedAt();
    Date secondUpdatedAt = second.getUpdatedAt();
    return firstUpdatedAt == null ? (secondUpdatedAt == null ? 0 : 1) : (secondUpdatedAt == null ? -1 : secondUpdatedAt.compareTo(firstUpdatedAt));
  }


}
