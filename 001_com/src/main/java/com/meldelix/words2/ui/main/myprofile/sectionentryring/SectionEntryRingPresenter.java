/*
 * Holds the title string resource, arc colour resource and target value for one ring cell of a
 * list; SectionEntryRingViewHolder reads them through SectionEntryRingModel when it binds. Callers
 * set the three values first. Each getter returns the value last set, or 0 if none was set.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.SectionEntryRingModel;

import javax.inject.Inject;

public class SectionEntryRingPresenter extends RecyclerViewPresenter<Void> implements SectionEntryRingModel {

    @StringRes private int titleResource;
    private int target;
    @ColorRes private int arcColor;

    /**
     * Passes the holder class to the base presenter. The constructor is package-private, so only
     * code in this package, such as the factory below, creates the presenter.
     */
    @Inject SectionEntryRingPresenter() {
        super(SectionEntryRingViewHolder.class);
    }

    @Override
    public void setTitleResource(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setArcColor(@ColorRes int arcColor) {
        this.arcColor = arcColor;
    }

    @Override
    public int getTitleResource() {
        return titleResource;
    }

    @Override
    public int getArcColor() {
        return arcColor;
    }

    @Override
    public int getTarget() {
        return target;
    }

}
