/*
 * Adapts a W2BadgePresenter to the interface that W2BadgeDetailViewHolder expects. Every getter
 * and onDismiss is forwarded to the wrapped presenter, so a detail page shows the same data as its
 * grid badge.
 */
package com.meldelix.words2.ui.badge.detailview;

import com.meldelix.words2.ui.badge.W2BadgePresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;

public class W2BadgeDetailPresenter extends RecyclerViewPresenter<Void> implements W2BadgeDetailViewHolder.Presenter {
    W2BadgePresenter badgePresenter;

    public W2BadgeDetailPresenter(W2BadgePresenter badgePresenter) {
        // Tells the recycler framework to render this row with W2BadgeDetailViewHolder.
        super(W2BadgeDetailViewHolder.class);
        this.badgePresenter = badgePresenter;
    }

    @Override
    public String getTitle() {
        return badgePresenter.getTitle();
    }

    @Override
    public String getStringIdentifier() {
        return badgePresenter.getStringIdentifier();
    }

    @Override
    public String getImageUrl() {
        return badgePresenter.getImageUrl();
    }

    @Override
    public String getDescription() {
        return badgePresenter.getDescription();
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return badgePresenter.getImageLoader();
    }

    @Override
    public void onDismiss() {
        badgePresenter.onDismiss();
    }
}
