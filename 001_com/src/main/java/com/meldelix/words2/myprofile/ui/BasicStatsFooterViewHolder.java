/*
 * Footer row for basic stats: inflates basic_stats_footer into the given container and binds no
 * data.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BasicStatsFooterViewHolder extends ViewHolder<Void> {

    public BasicStatsFooterViewHolder(ViewGroup container) {
        super(container, R.layout.basic_stats_footer);
    }

}
