/*
 * Inflates the competitive stats footer layout; its data type is Void, so it has nothing to bind.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ProfileCompetitiveFooterViewHolder extends ViewHolder<Void> {
    public ProfileCompetitiveFooterViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_competitive_stats_footer);
    }
}
