/*
 * Holds the four bonus tile counts for the profile bonus tiles row: double letter, triple letter,
 * double word and triple word. Callers fill each count through its setter before the row is bound,
 * and the view holder reads them back through the BonusTileTargets getters and animates one bar
 * per count.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.BonusTileTargets;

import javax.inject.Inject;

public class ProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> implements BonusTileTargets {

    /**
     * All four counts start at zero, so a count that is never set animates to 0. The bar treats
     * each count as a percent, so 50 fills half the bar width.
     */
    private int doubleLetterTarget;
    private int tripleLetterTarget;
    private int doubleWordTarget;
    private int tripleWordTarget;

    @Inject
    ProfileBonusTilesPresenter() {
        super(ProfileBonusTilesViewHolder.class);
    }

    public void setDoubleLetterTarget(int target) {
        doubleLetterTarget = target;
    }

    public void setTripleLetterTarget(int target) {
        tripleLetterTarget = target;
    }

    public void setDoubleWordTarget(int target) {
        doubleWordTarget = target;
    }

    public void setTripleWordTarget(int target) {
        tripleWordTarget = target;
    }

    @Override
    public int getDoubleLetterTarget() {
        return doubleLetterTarget;
    }

    @Override
    public int getTripleLetterTarget() {
        return tripleLetterTarget;
    }

    @Override
    public int getDoubleWordTarget() {
        return doubleWordTarget;
    }

    @Override
    public int getTripleWordTarget() {
        return tripleWordTarget;
    }
}
