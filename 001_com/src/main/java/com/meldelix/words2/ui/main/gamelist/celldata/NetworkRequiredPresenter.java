/*
 * Presents a cell through NetworkRequiredViewHolder, with the offline overlay disabled and no data
 * or behavior of its own.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.NetworkRequiredViewHolder;

import javax.inject.Inject;

public class NetworkRequiredPresenter extends RecyclerViewPresenter<Void> {


    @Inject
    public NetworkRequiredPresenter() {
        super(NetworkRequiredViewHolder.class);
        this.showOverlayWhenOffline = false;
    }

}
