package com.meldelix.wfframework.datamodel.utils;

import com.meldelix.wfframework.datamodel.Game;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GameUtils {

  /**
   * Returns the number of minutes since the last move was made in the given game instance. This
   * method will make use of the game's updated time if available otherwise will
   * default to its creation time.
   *
   * @param game the game to inspect
   * @return number of minutes since last move was made
   */
  public static long getMinutesSinceLastMove(Game game) {
    // A null creation time when the update time is also null throws NullPointerException here.
    final Date updatedAt = game.getUpdatedAt();
    // Uses the local device time as the current time

    // Falls back to the creation time when there is no update time
    final long lastMoveTime = (updatedAt != null ? updatedAt.getTime() : game.getCreatedAt().getTime());
    final long currentTime = Calendar.getInstance().getTimeInMillis();
    // The difference is negative if the device clock is behind the stored time. TimeUnit truncates
    // toward zero, so 119999 ms gives 1 minute and -59999 ms gives 0.
    final long minutesSinceLastMove = millisecondsToMinutes(currentTime - lastMoveTime);

    return minutesSinceLastMove;
  }

  /**
   * Returns the number of minutes that represents the number of milliseconds given. The rounding
   * method is the {@link TimeUnit#convert(long, TimeUnit)} method.
   *
   * @param mills the duration in milliseconds
   */
  private static long millisecondsToMinutes(long mills) {
    // Truncates rather than rounds; for example 179999 ms gives 2 minutes.
    return TimeUnit.MILLISECONDS.toMinutes(mills);
  }
}
