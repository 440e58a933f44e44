/*
 * Holds the data for one profile line-graph row: a title string resource, labels for the graph's
 * sections, and one float array per line. Callers fill it through the setters before the row is
 * bound. The getters hand back the stored arrays themselves, not copies, so later changes to those
 * arrays reach whatever reads them.
 */
package com.meldelix.words2.ui.main.myprofile.linegraph;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.LineGraphPresenter;

import javax.inject.Inject;

public class ProfileLineGraphPresenter extends RecyclerViewPresenter<Void> implements LineGraphPresenter {
    @StringRes private int titleStringResource;
    private double valueTarget;
    private String[] sectionLabels;
    /**
     * One inner array per line. The view holder draws as many lines as this outer array has
     * entries.
     */
    private float[][] graphData;

    @Inject
    ProfileLineGraphPresenter() {
        super(ProfileLineGraphViewHolder.class);
    }

    public void setTitleStringResource(int titleStringResource) {
        this.titleStringResource = titleStringResource;
    }

    public void setValueTarget(double valueTarget) {
        this.valueTarget = valueTarget;
    }

    public void setGraphData(float[][] graphData) {
        this.graphData = graphData;
    }

    public void setSectionLabels(String[] sectionLabels) {
        this.sectionLabels = sectionLabels;
    }

    @Override
    public int getTitleStringResource() {
        return this.titleStringResource;
    }

    @Override
    public String[] getSectionLabels() {
        return this.sectionLabels;
    }

    @Override
    public float[][] getGraphData() {
        return this.graphData;
    }
}
