package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class NetworkRequiredPresenter extends RecyclerViewPresenter<Void> {

    @Inject
    public NetworkRequiredPresenter() {
        // Binds this presenter to NetworkRequiredViewHolder so the adapter inflates the matching
        // cell.
        super(NetworkRequiredViewHolder.class);
        // We shouldn't show this network overlay since the cell itself is meant to be shown when
        // there is no network
        showOverlayWhenOffline = false;
    }
}
