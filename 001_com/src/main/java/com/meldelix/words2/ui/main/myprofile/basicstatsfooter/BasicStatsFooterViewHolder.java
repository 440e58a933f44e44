/*
 * Footer row view holder with no bound data; it passes the parent and the basic stats footer
 * layout to the base view holder.
 */
package com.meldelix.words2.ui.main.myprofile.basicstatsfooter;

import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BasicStatsFooterViewHolder extends ViewHolder<Void> {

    public BasicStatsFooterViewHolder(final ViewGroup parent) {
        super(parent, R.layout.basic_stats_footer);
    }
}
