/*
 * Shows one ring cell. bindPresenterData reads the title, arc colour and target from a
 * SectionEntryRingModel and pushes them into the TextView and SectionEntryRing, whose fields are
 * filled by the matching _ViewBinding class. Recycling resets the ring, so no earlier target stays
 * on it.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.SectionEntryRingModel;

public class SectionEntryRingViewHolder extends ViewHolder<SectionEntryRingModel> {

    @BindView(R.id.section_entry_ring_title) TextView mTitleTextView;
    @BindView(R.id.section_entry_ring) SectionEntryRing mSectionEntryRing;

    public SectionEntryRingViewHolder(ViewGroup parent) {
        super(parent, R.layout.section_entry_ring_view_holder);
    }

    @Override
    public void bindPresenterData(SectionEntryRingModel presenter) {
        super.bindPresenterData(presenter);

        setTitle(presenter.getTitleResource());
        setArcColor(presenter.getArcColor());
        setTarget(presenter.getTarget());
    }

    public void setTitle(@StringRes int titleResource) {
        mTitleTextView.setText(titleResource);
    }

    /**
     * The argument is a colour resource id, not a colour value; it is handed to the ring as it is.
     */
    public void setArcColor(@ColorRes int colorId) {
        mSectionEntryRing.setArcColor(colorId);
    }

    /**
     * Every bind passes 0 as the first init value and the model's target as the second, so a
     * target of 40 gives init(0, 40).
     */
    public void setTarget(int target) {
        mSectionEntryRing.init(0, target);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        // Sets both init values to 0, which clears the last target while the holder waits for
        // reuse. The next bindPresenterData sets the target again.
        mSectionEntryRing.init(0, 0);
    }
}
