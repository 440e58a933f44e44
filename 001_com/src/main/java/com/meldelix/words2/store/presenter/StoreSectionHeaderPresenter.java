/*
 * Row presenter for a store section header: it holds a string resource id naming the section and
 * serves it to the header view holder class passed to super.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.store.ui.StoreSectionHeaderViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

@AutoFactory
public class StoreSectionHeaderPresenter extends RecyclerViewPresenter<Void>
        implements StoreSectionHeaderViewHolder.Presenter {

    @StringRes
    private int displayStringResId;

    public StoreSectionHeaderPresenter(@StringRes final int displayStringResId) {
        super(StoreSectionHeaderViewHolder.class);
        this.displayStringResId = displayStringResId;
        // Header rows show no offline overlay.
        setShowOverlayWhenOffline(false);
    }

    @StringRes
    @Override
    public int getDisplayStringResId(){
        return this.displayStringResId;
    }


}
