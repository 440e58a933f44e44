/*
 * Holds the data for one comparative line graph row and hands it to ComparativeLineGraphViewHolder
 * through that holder's Presenter interface. The section classes fill it with the setters, and the
 * view holder reads it back through the getters when it binds. Each value stays until a setter
 * replaces it.
 */
package com.meldelix.words2.ui.theirprofile.linegraph;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class ComparativeLineGraphPresenter extends RecyclerViewPresenter<Void> implements ComparativeLineGraphViewHolder.Presenter {
    /**
     * String resource id of the title; it stays 0 until setLineGraphTitle is called.
     */
    @StringRes
    private int lineGraphTitle;
    /**
     * The array is stored by reference, not copied, so later writes to the passed array show up on
     * the next bind.
     */
    private float[] myGraphData;
    private float[] theirGraphData;
    private String[] sectionLabels;
    private String theirName;

    @Inject
    public ComparativeLineGraphPresenter() {
        // Passes the view holder type that renders this row to the base presenter.
        super(ComparativeLineGraphViewHolder.class);
    }

    public void setLineGraphTitle(int title) {
        this.lineGraphTitle = title;
    }

    public void setMyGraphData(float[] myGraphData) {
        this.myGraphData = myGraphData;
    }

    public void setTheirGraphData(float[] theirGraphData) {
        this.theirGraphData = theirGraphData;
    }

    public void setSectionLabels(String[] sectionLabels) {
        this.sectionLabels = sectionLabels;
    }

    @Override
    public int getLineGraphTitle() {
        return lineGraphTitle;
    }

    @Override
    public String[] getSectionLabels() {
        return sectionLabels;
    }

    @Override
    public float[] getMyGraphData() {
        return myGraphData;
    }

    @Override
    public float[] getTheirGraphData() {
        return theirGraphData;
    }

    @Override
    public String getTheirName() {
        return theirName;
    }

    public void setTheirName(String theirName) {
        this.theirName = theirName;
    }
}
