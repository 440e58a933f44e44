/*
 * Holds the data for one stats-comparison row: setData stores it and getData returns it to the
 * view holder at bind time. Passing the view holder class to the base constructor ties this
 * presenter to that row type.
 */
package com.meldelix.words2.ui.theirprofile.statscomparison;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class SimpleStatsComparisonPresenter extends RecyclerViewPresenter<Void> implements SimpleStatsComparisonViewHolder.Presenter {
    SimpleStatsComparisonData data;

    @Inject
    public SimpleStatsComparisonPresenter() {
        super(SimpleStatsComparisonViewHolder.class);
    }

    @Override
    public SimpleStatsComparisonData getData() {
        return data;
    }

    /**
     * A null value makes the next bind skip every view update.
     */
    public void setData(SimpleStatsComparisonData data) {
        this.data = data;
    }
}
