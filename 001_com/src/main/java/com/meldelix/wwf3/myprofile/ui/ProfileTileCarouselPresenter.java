/*
 * Row presenter that holds the owned-tileset presenters for the profile carousel, giving each a
 * left and right margin of tileCarouselMargin with zero top and bottom margins.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class ProfileTileCarouselPresenter extends
        RecyclerViewPresenter<Void> implements ProfileTileCarouselViewHolder.Presenter {

    /**
     * Returned directly by getPresenters, so callers see this same list rather than a copy.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();

    @Inject
    ProfileTileCarouselPresenter(final List<ProfileCustomTileInventoryPresenter> customTileInventoryPresenters) {
        super(ProfileTileCarouselViewHolder.class);
        // Margins are set on the passed presenters themselves, and their order is kept.
        for (ProfileCustomTileInventoryPresenter presenter: customTileInventoryPresenters) {
            presenter.setMargins(Words2UXMetrics.tileCarouselMargin, 0, Words2UXMetrics.tileCarouselMargin, 0);
            presenters.add(presenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
