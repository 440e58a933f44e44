/*
 * Header row presenter that adds a product identifier to the shared section header so that
 * W3StoreSectionHeaderViewHolder can build its info tooltip.
 */
package com.meldelix.wwf3.store.ui;

import androidx.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenter;

@AutoFactory
public class W3StoreSectionHeaderPresenter extends StoreSectionHeaderPresenter implements W3StoreSectionHeaderViewHolder.Presenter {
    private String mProductIdentifier;

    public W3StoreSectionHeaderPresenter(@StringRes int displayStringResId,
                                         String productIdentifier) {
        // Passing the W3 view holder class ties this row to the holder that shows the tooltip
        // icon.
        super(W3StoreSectionHeaderViewHolder.class, displayStringResId);

        mProductIdentifier = productIdentifier;
    }

    @Override
    public String getProductIdentifier() {
        return mProductIdentifier;
    }
}
