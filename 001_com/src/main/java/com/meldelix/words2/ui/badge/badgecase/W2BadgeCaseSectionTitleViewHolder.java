/*
 * Renders a badge case section title row from any SectionTitleData, inflating the badge_case_title
 * layout and filling its single TextView with the formatted title.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.SectionTitleData;

public class W2BadgeCaseSectionTitleViewHolder extends ViewHolder<SectionTitleData> {

    public W2BadgeCaseSectionTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_title);
    }

    @BindView(R.id.badge_case_collection_section_title)
    TextView mTitleTextView;

    @Override
    public void bindPresenterData(SectionTitleData data) {
        super.bindPresenterData(data);
        // The count is passed as the format argument of the title string; with 12 badges, a
        // placeholder such as %d in that string becomes 12.
        final String titleString = this.itemView.getContext().getString(data.getTitleResource(), data.getNumberOfBadges());
        this.mTitleTextView.setText(titleString);
    }
}
