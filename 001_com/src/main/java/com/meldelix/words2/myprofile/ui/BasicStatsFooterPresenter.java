/*
 * Data-less presenter (Void) for the basic stats footer row, tied to BasicStatsFooterViewHolder
 * and built by injection.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class BasicStatsFooterPresenter extends RecyclerViewPresenter<Void> {

    @Inject
    public BasicStatsFooterPresenter() {
        super(BasicStatsFooterViewHolder.class);
    }

}
