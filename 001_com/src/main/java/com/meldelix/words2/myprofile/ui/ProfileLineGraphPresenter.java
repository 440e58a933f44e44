/*
 * Holds the settings for one profile line graph row: a title string resource, section labels and
 * per-line data. These are set through setters and read back by ProfileLineGraphViewHolder on
 * bind. The setters must run before the row is bound, since unset fields read as 0 or null.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileLineGraphPresenter
        extends RecyclerViewPresenter<Void>
        implements ProfileLineGraphViewHolder.LineGraphPresenter
{
    private @StringRes
    int titleStringResource;
    private double valueTarget;
    /**
     * Holds one float array per line; the outer length sets how many lines the graph gets, and an
     * entry may be null.
     */
    private float[][] graphData;
    private String[] sectionLabels;

    @Inject
    ProfileLineGraphPresenter()
    {
        super(ProfileLineGraphViewHolder.class);
    }

    public void setTitleStringResource(int titleStringResource)
    {
        this.titleStringResource = titleStringResource;
    }

    public void setValueTarget(double valueTarget)
    {
        this.valueTarget = valueTarget;
    }

    public void setGraphData(float[][] graphData)
    {
        this.graphData = graphData;
    }

    public void setSectionLabels(String[] sectionLabels)
    {
        this.sectionLabels = sectionLabels;
    }

    @Override
    public int getTitleStringResource()
    {
        return this.titleStringResource;
    }

    @Override
    public String[] getSectionLabels()
    {
        return this.sectionLabels;
    }

    @Override
    public float[][] getGraphData()
    {
        return this.graphData;
    }
}
