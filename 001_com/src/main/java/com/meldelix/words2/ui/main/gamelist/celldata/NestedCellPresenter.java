/*
 * Presents a horizontal carousel row whose cells are a list of child presenters. The carousel view
 * holder hands in its adapter through setCarouselAdapter, and onRecycled drops it; the offline
 * overlay is turned off for the row.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselViewHolder;

import java.util.List;

public class NestedCellPresenter extends RecyclerViewPresenter<Void> implements HorizontalCarouselViewHolder.Presenter{
    private List<RecyclerViewPresenter> presenters;
    private RecyclerViewAdapter adapter2;

    public NestedCellPresenter(List<RecyclerViewPresenter> presenters) {
        super(HorizontalCarouselViewHolder.class);
        this.presenters = presenters;
        this.showOverlayWhenOffline = false;
    }

    @Override
    public List<RecyclerViewPresenter> getCells() {
        return this.presenters;
    }

    public RecyclerViewAdapter getRecyclerViewAdapter() {
        return adapter2;
    }

    @Override
    public void setCarouselAdapter(RecyclerViewAdapter adapter) {
        this.adapter2 = adapter;
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // After recycling, getRecyclerViewAdapter returns null until a view holder sets an adapter
        // again.
        adapter2 = null;
    }

    /**
     * Replaces only the list reference; the current adapter is not notified of the change.
     */
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        this.presenters = presenters;
    }
}
