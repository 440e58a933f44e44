/*
 * Binds a SectionEntryRingData to a row made of a title TextView and a SectionEntryRing. On bind,
 * it sets the title, passes the arc color resource to the ring, and then starts the ring's
 * animation from 0 to the target percent. On recycle, it runs the ring back to 0 through a
 * zero-length animation range.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SectionEntryRingViewHolder extends ViewHolder<SectionEntryRingViewHolder.SectionEntryRingData> {

    /**
     * Both views are assigned by SectionEntryRingViewHolder_ViewBinding and are null before
     * binding or after unbind.
     */
    @BindView(R.id.section_entry_ring)
    SectionEntryRing mSectionEntryRing;

    @BindView(R.id.section_entry_ring_title)
    TextView mTitleTextView;

    interface SectionEntryRingData {
        int getArcColor();

        int getTarget();

        int getTitleResource();
    }

    public SectionEntryRingViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.section_entry_ring_view_holder);
    }

    @Override // com.meldelix.words2.common.recyclerview.ViewHolder
    public void bindPresenterData(SectionEntryRingData sectionEntryRingData) {
        super.bindPresenterData(sectionEntryRingData);
        setTitle(sectionEntryRingData.getTitleResource());
        // The color is set before setTarget starts the animation, so every animated frame already
        // uses the new arc color.
        setArcColor(sectionEntryRingData.getArcColor());
        setTarget(sectionEntryRingData.getTarget());
    }

    @Override // com.meldelix.words2.common.recyclerview.ViewHolder
    public void onRecycled() {
        super.onRecycled();
        // A reused holder starts from 0 instead of the previous item's percent, because init(0, 0)
        // drives the value and its text back to 0.
        this.mSectionEntryRing.init(0, 0);
    }

    public void setArcColor(@ColorRes int colorResId) {
        this.mSectionEntryRing.setArcColor(colorResId);
    }

    public void setTarget(int target) {
        // Every bind restarts the fill from 0, so binding the same item again replays the
        // animation.
        this.mSectionEntryRing.init(0, target);
    }

    public void setTitle(@StringRes int titleResId) {
        this.mTitleTextView.setText(titleResId);
    }
}
