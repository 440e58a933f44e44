/*
 * Inflates an empty spacer layout and, on each bind, sets the item view's minimum width to the
 * presenter's width, in pixels as View.setMinimumWidth takes it.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class HorizontalSpacerViewHolder extends ViewHolder<HorizontalSpacerViewHolder.Presenter> {
    public interface Presenter {
        int getWidth();
    }

    public HorizontalSpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.horizontal_spacer_layout);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        itemView.setMinimumWidth(presenter.getWidth());
    }
}
