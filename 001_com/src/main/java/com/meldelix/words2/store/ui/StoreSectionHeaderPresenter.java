/*
 * Holds the string resource id that a store section header row should show, which
 * StoreSectionHeaderViewHolder reads back through getDisplayStringResId when it binds. Both
 * constructors store the id and pass false to setShowOverlayWhenOffline; one uses
 * StoreSectionHeaderViewHolder as the row class and the other takes a caller-chosen view holder
 * class.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

@AutoFactory
public class StoreSectionHeaderPresenter extends RecyclerViewPresenter<Void>
        implements StoreSectionHeaderViewHolder.Presenter {
    @StringRes
    protected int stringResId;

    public StoreSectionHeaderPresenter(@StringRes int stringResId) {
        super(StoreSectionHeaderViewHolder.class);
        this.stringResId = stringResId;
        this.setShowOverlayWhenOffline(false);
    }

    public StoreSectionHeaderPresenter(Class<? extends ViewHolder> viewHolderClass, @StringRes int stringResId) {
        super(viewHolderClass);
        this.stringResId = stringResId;
        this.setShowOverlayWhenOffline(false);
    }

    @Override
    public int getDisplayStringResId() {
        return this.stringResId;
    }
}
