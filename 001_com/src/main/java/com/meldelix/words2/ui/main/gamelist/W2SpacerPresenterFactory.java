/*
 * Every create method returns a new SpacerPresenter. None of them reads the position argument, and
 * only the two-argument version changes the presenter, by setting its span size.
 */
package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;

public class W2SpacerPresenterFactory implements RecyclerViewPresenterFactory {
    @Override
    public RecyclerViewPresenter create() {
        return new SpacerPresenter();
    }

    /**
     * Returns the same kind of presenter as create().
     */
    public RecyclerViewPresenter create(SpacerPosition spacerPosition) {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition spacerPosition, final int spanSize) {
        final RecyclerViewPresenter presenter = new SpacerPresenter();
        presenter.setSpanSize(spanSize);
        return presenter;
    }
}
