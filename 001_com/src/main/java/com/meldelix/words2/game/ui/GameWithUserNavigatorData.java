/*
 * AutoValue type pairing an opponent id with a most-recent flag.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GameWithUserNavigatorDataValue;

@AutoValue
public abstract class GameWithUserNavigatorData {

    public abstract boolean mostRecent();

    public abstract long opponentId();

    /**
     * Takes the opponent id first, but calls the generated value class constructor with the flag
     * first.
     */
    public static GameWithUserNavigatorData create(long opponentId, boolean mostRecent) {
        return new GameWithUserNavigatorDataValue(mostRecent, opponentId);
    }
}
