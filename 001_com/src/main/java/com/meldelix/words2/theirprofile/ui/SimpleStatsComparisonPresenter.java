package com.meldelix.words2.theirprofile.ui;


import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the most recent comparison data for one row; getData is null until setData is called.
 */
public class SimpleStatsComparisonPresenter extends RecyclerViewPresenter<Void> implements SimpleStatsComparisonViewHolder.Presenter
{
    SimpleStatsComparisonData data;

    @Inject
    public SimpleStatsComparisonPresenter()
    {
        super(SimpleStatsComparisonViewHolder.class);
    }

    @Override
    public SimpleStatsComparisonData getData()
    {
        return this.data;
    }

    public void setData(final SimpleStatsComparisonData data)
    {
        this.data = data;
    }
}
