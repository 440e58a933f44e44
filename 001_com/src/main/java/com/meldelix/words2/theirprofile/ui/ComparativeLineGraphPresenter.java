/*
 * Holds the data for one comparative line-graph row. The owning section fills in the title,
 * section labels, both players' series and the opponent's name through setters.
 * ComparativeLineGraphViewHolder reads them back through its Presenter interface when it binds.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ComparativeLineGraphPresenter extends RecyclerViewPresenter<Void> implements ComparativeLineGraphViewHolder.Presenter {

    /**
     * Stays 0 until setLineGraphTitle is called.
     */
    @StringRes
    private int lineGraphTitle;
    private String theirName;

    private String[] sectionLabels;
    /**
     * The series arrays are kept by reference, not copied. Later changes to a caller's array show
     * up on the next bind.
     */
    private float[] myGraphData;
    private float[] theirGraphData;

    @Inject
    public ComparativeLineGraphPresenter() {
        super(ComparativeLineGraphViewHolder.class);
    }

    public void setLineGraphTitle(int lineGraphTitle) {
        this.lineGraphTitle = lineGraphTitle;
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
        return this.lineGraphTitle;
    }

    @Override
    public String[] getSectionLabels() {
        return this.sectionLabels;
    }

    @Override
    public float[] getMyGraphData() {
        return this.myGraphData;
    }

    @Override
    public float[] getTheirGraphData() {
        return this.theirGraphData;
    }

    @Override
    public String getTheirName() {
        return theirName;
    }

    public void setTheirName(String theirName) {
        this.theirName = theirName;
    }

}
