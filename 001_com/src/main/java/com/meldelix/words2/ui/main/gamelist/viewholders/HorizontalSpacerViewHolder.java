/*
 * Shows an empty horizontal gap whose width comes from the presenter. Binding sets that width as
 * the item view's minimum, so the view can still grow wider but never narrower.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ViewHolder;
import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class HorizontalSpacerViewHolder extends ViewHolder<HorizontalSpacerViewHolder.Presenter> {

    public interface Presenter
    {
        int getWidth();
    }
    public HorizontalSpacerViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.horizontal_spacer_layout);
    }

    @Override
    public void bindPresenter(Presenter presenterData) {
        super.bindPresenter(presenterData);

        itemView.setMinimumWidth(presenterData.getWidth());
    }
}
