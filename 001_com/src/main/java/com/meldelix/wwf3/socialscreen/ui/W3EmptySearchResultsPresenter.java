package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * The row that replaces a search list with too few results: it tells the player that nobody
 * matched.
 */
public class W3EmptySearchResultsPresenter extends RecyclerViewPresenter<Void> implements W3EmptySearchResultsViewHolder.Presenter {

    @Inject
    public W3EmptySearchResultsPresenter() {
        // Binds this row to W3EmptySearchResultsViewHolder; the type argument is Void because the
        // row carries no data.
        super(W3EmptySearchResultsViewHolder.class);
        // The message is local, so it stays readable offline.
        showOverlayWhenOffline = false;
    }
}
