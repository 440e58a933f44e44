/*
 * Row presenter for the no-connection row; it binds NoConnectionViewHolder and turns off the
 * offline overlay for this row.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class NoConnectionPresenter extends RecyclerViewPresenter {
    public NoConnectionPresenter() {
        super(NoConnectionViewHolder.class);
        setShowOverlayWhenOffline(false);
    }
}
