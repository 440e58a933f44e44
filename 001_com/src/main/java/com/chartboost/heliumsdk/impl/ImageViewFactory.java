/*
 * Supplies the child views of a ViewSwitcher for a feed card; setFactory calls makeView for each
 * of the switcher's two children.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.appboy.ui.feed.view.BaseFeedCardView;
import com.appboy.ui.widget.BaseCardView;

public final class ImageViewFactory implements ViewSwitcher.ViewFactory {
    public final BaseFeedCardView cardView;

    public ImageViewFactory(BaseFeedCardView baseFeedCardView) {
        this.cardView = baseFeedCardView;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        BaseCardView baseCardView = this.cardView;
        // Each view gets the application context of the card's mContext, not the card's own
        // context.
        return new ImageView(baseCardView.mContext.getApplicationContext());
    }
}
