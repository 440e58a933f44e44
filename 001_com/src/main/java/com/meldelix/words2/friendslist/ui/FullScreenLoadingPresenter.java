/*
 * Presenter for the full screen loading cell. It carries no data and turns off the offline overlay
 * for this cell.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class FullScreenLoadingPresenter extends RecyclerViewPresenter<Void>
        implements FullScreenLoadingViewHolder.Presenter {

    public FullScreenLoadingPresenter() {
        super(FullScreenLoadingViewHolder.class);
        this.setShowOverlayWhenOffline(false);
    }

}
