/*
 * Shows a footer row that carries no data, by handing a footer view holder class to the base
 * presenter through an injectable constructor.
 */
package com.meldelix.words2.ui.main.myprofile.basicstatsfooter;


import com.meldelix.words2.myprofile.ui.BasicStatsFooterViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class BasicStatsFooterPresenter extends RecyclerViewPresenter<Void> {

    @Inject
    public BasicStatsFooterPresenter() {
        super(BasicStatsFooterViewHolder.class);
    }
}
