package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Creates one new presenter per call.
 */
public interface RecyclerViewPresenterFactory {
    RecyclerViewPresenter create();
}
