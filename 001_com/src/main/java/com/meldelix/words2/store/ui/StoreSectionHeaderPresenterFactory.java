/*
 * Injectable factory for StoreSectionHeaderPresenter instances; each create passes its arguments
 * straight to the matching constructor, and the one-argument form keeps the default header view
 * holder class.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;

public final class StoreSectionHeaderPresenterFactory {

    @Inject
    public StoreSectionHeaderPresenterFactory() {

    }

    public final StoreSectionHeaderPresenter create(int stringResId) {
        return new StoreSectionHeaderPresenter(stringResId);
    }

    public final StoreSectionHeaderPresenter create(Class<? extends ViewHolder> viewHolderClass, int stringResId) {
        return new StoreSectionHeaderPresenter(viewHolderClass, stringResId);
    }
}
