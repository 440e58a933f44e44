/*
 * Game-list cell for a strategy entry: it inflates new_strategy_gamelist_cell, fills its title and
 * subtitle from a Presenter, and forwards container clicks to that presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;

import com.meldelix.wwf2.free.R;

public class StrategyViewHolder extends ClickableViewHolder<StrategyViewHolder.Presenter> {

    @Bind("textview_title")
    TextView mTitleTextView;

    @Bind("textview_subtitle")
    TextView mSubtitleTextView;

    public StrategyViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_strategy_gamelist_cell);
    }

    @Override
    public void bindPresenterData(StrategyViewHolder.Presenter presenter) {
        // The parent call runs first, because the text lines after it read mPresenter rather than
        // the presenter argument.
        super.bindPresenterData(presenter);
        mTitleTextView.setText(mPresenter.getTitle());
        mSubtitleTextView.setText(mPresenter.getSubtitle());

    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Supplies the cell's two strings and receives its click; each bind reads getTitle and
     * getSubtitle once.
     */
    public interface Presenter {
        public void onCellClicked();
        public String getTitle();
        public String getSubtitle();
    }
}
