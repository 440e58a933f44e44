/*
 * Declares the abstract builder for bonus-tile display data: each setter returns the builder so
 * calls chain, and build() produces the finished TheirProfileBonusTilesData holding an optional
 * name and four integer targets.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;

public abstract class TheirProfileBonusTilesData$Builder {
    public abstract TheirProfileBonusTilesData$Builder theirName(String name);
    public abstract TheirProfileBonusTilesData$Builder doubleLetterTarget(int target);
    public abstract TheirProfileBonusTilesData$Builder tripleLetterTarget(int target);
    public abstract TheirProfileBonusTilesData$Builder doubleWordTarget(int target);
    public abstract TheirProfileBonusTilesData$Builder tripleWordTarget(int target);
    public abstract TheirProfileBonusTilesData build();
}
