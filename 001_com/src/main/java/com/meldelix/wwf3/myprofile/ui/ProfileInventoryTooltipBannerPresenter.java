/*
 * Presenter for the tooltip banner row of the profile inventory, which is shown only while the
 * current user's display toggle is off. Visibility is recomputed whenever the active-tileset use
 * case emits after the presenter is attached, and clicks on the row are ignored.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;

import javax.inject.Inject;

public class ProfileInventoryTooltipBannerPresenter extends
        RecyclerViewPresenter<Void> implements
        ProfileInventoryTooltipBannerViewHolder.Presenter {

    /**
     * Starts false, so the banner stays hidden until the first emission arrives.
     */
    private boolean bannerVisible = false;

    private final CustomTileManager customTileManager;
    private final GetActiveTilesetUseCase getActiveTilesetUseCase;

    @Inject
    public ProfileInventoryTooltipBannerPresenter(
            final GetActiveTilesetUseCase getActiveTilesetUseCase,
            final CustomTileManager customTileManager) {
        super(ProfileInventoryTooltipBannerViewHolder.class);
        this.customTileManager = customTileManager;
        this.getActiveTilesetUseCase = getActiveTilesetUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Subscribed on each attach, with the subscription passed to registerSubscription.
        registerSubscription(getActiveTilesetUseCase.execute(null,
                tilesetId -> refreshVisibility(tilesetId)));
    }

    private void refreshVisibility(final String activeTilesetId) {
        // Set to the inverse of the display toggle, read fresh on every emission, and followed by
        // a request to rebind the cell.
        this.bannerVisible = !customTileManager.getDisplayToggleForCurrentUser();
        updateCellSafe();
    }

    @Override
    public boolean shouldShow() {
        return this.bannerVisible;
    }

    @Override
    public void onCellClicked() {
        // do nothing
    }
}
