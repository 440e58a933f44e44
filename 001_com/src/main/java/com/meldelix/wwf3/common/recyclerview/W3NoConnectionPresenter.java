package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

/**
 * The presenter for the view displayed when a user loses connection.
 */
public class W3NoConnectionPresenter extends RecyclerViewPresenter<Void> {
    /**
     * Binds this presenter to its view holder class; it carries no data, so the type parameter is
     * Void.
     */
    public W3NoConnectionPresenter() {
        super(W3NoConnectionViewHolder.class);
    }
}
