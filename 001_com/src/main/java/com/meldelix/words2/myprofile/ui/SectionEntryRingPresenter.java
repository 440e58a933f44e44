/*
 * Holds the title resource, target percent and arc color resource for one ring item, which
 * SectionEntryRingViewHolder reads through SectionEntryRingData when it binds. The values are set
 * through the setters before binding, and any that are never set remain 0.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class SectionEntryRingPresenter extends RecyclerViewPresenter<Void> implements SectionEntryRingViewHolder.SectionEntryRingData {

    @StringRes
    private int titleResource;

    /**
     * The percent the ring animates up to from 0 on bind; 100 fills the whole ring.
     */
    private int target;

    /**
     * A color resource id, not a resolved color; the ring looks it up with getColor, so it must be
     * set to a real id before binding.
     */
    @ColorRes
    private int arcColor;

    @Inject
    SectionEntryRingPresenter() {
        // Passing the holder class pairs this presenter with SectionEntryRingViewHolder.
        super(SectionEntryRingViewHolder.class);
    }

    public void setArcColor(@ColorRes int arcColor) {
        this.arcColor = arcColor;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    @Override
    public void setTitleResource(@StringRes int titleResource) {
        this.titleResource = titleResource;
    }

    @Override // com.meldelix.words2.myprofile.ui.SectionEntryRingViewHolder.SectionEntryRingData
    public int getArcColor() {
        return this.arcColor;
    }

    @Override // com.meldelix.words2.myprofile.ui.SectionEntryRingViewHolder.SectionEntryRingData
    public int getTarget() {
        return this.target;
    }

    @Override // com.meldelix.words2.myprofile.ui.SectionEntryRingViewHolder.SectionEntryRingData
    public int getTitleResource() {
        return this.titleResource;
    }
}
