/*
 * Holds the values shown on the opponent's bonus-tile statistics row: a nullable name and four
 * integer targets.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.TheirProfileBonusTilesDataBuilder;

public abstract class TheirProfileBonusTilesData {
    /**
     * Every target starts at 50, so callers override only the ones they know; theirName is left
     * unset and may come back null.
     */
    public static TheirProfileBonusTilesData$Builder builder() { return new TheirProfileBonusTilesDataBuilder()
            .doubleLetterTarget(50)
            .tripleLetterTarget(50)
            .doubleWordTarget(50)
            .tripleWordTarget(50);
    }

    @Nullable
    public abstract String theirName();
    public abstract int doubleLetterTarget();
    public abstract int tripleLetterTarget();
    public abstract int doubleWordTarget();
    public abstract int tripleWordTarget();
}
