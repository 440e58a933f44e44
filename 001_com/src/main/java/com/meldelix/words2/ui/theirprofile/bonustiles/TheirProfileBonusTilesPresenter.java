/*
 * Supplies bonus-tile data to TheirProfileBonusTilesViewHolder, which reads it through getData()
 * when the row is bound.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;


import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileBonusTilesPresenter
        extends RecyclerViewPresenter<Void>
        implements TheirProfileBonusTilesViewHolder.Presenter {
    /**
     * Stays null until setData is called; the view holder skips all updates while it is null.
     */
    TheirProfileBonusTilesData data;

    @Inject
    public TheirProfileBonusTilesPresenter() {
        // Passes the view holder class to the base presenter so the list can create the matching
        // view holder for this row.
        super(TheirProfileBonusTilesViewHolder.class);
    }

    public void setData(TheirProfileBonusTilesData data){
        this.data = data;
    }

    @Override
    public TheirProfileBonusTilesData getData() {
        return data;
    }
}
