/*
 * Gives the whole minutes since a game was last updated, falling back to its creation time when
 * updatedAt is null; the millisecond gap is truncated, so 150,000 ms gives 2.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.game.data.Game;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GameUtils {

    public static long getMinutesSinceLastMove(final Game game) {
        Date updatedAt = game.getUpdatedAt();
        long updatedAtTimeMills = (updatedAt != null
                ? updatedAt.getTime()
                : game.getCreatedAt().getTime());
        long currentTimeMills = Calendar.getInstance().getTimeInMillis();

        long diff = currentTimeMills - updatedAtTimeMills;

        return TimeUnit.MILLISECONDS.toMinutes(diff);
    }
}
