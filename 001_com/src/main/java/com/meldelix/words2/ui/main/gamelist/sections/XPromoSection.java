/*
 * Supplies a standalone cross-promotion block for the game list: a text header and a widget
 * carousel, created once in the constructor and returned together. Each getPresenters call fetches
 * the current milestones. When there are any, it refills the carousel with one widget presenter
 * per milestone, or with only the first when the carousel feature is off. The boolean queries let
 * the caller decide where to place this block, based on the manager's network cell location.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoNetworkCellLocation;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.XPromoWidgetPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class XPromoSection implements Section {
    /**
     * Holds the header and then the carousel. getPresenters returns this list as is, so every
     * caller shares it.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();
    private XPromoManager xPromoManager;
    private XPromoWidgetCarouselPresenter carouselPresenter;
    private XPromoWidgetPresenterFactory presenterFactory;

    @Inject
    public XPromoSection(XPromoManager xPromoManager,
            XPromoWidgetPresenterFactory presenterFactory,
            XPromoWidgetCarouselPresenter widgetCarouselPresenter) {

        this.xPromoManager = xPromoManager;
        // The title is read only once, here, so a later change in the manager's header string does
        // not reach this header.
        presenters.add(new TextHeaderPresenter(
                HeaderPresenter.HeaderStyle.DEFAULT,
                this.xPromoManager.getWidgetHeaderTitleString()));

        presenters.add(widgetCarouselPresenter);
        this.carouselPresenter = widgetCarouselPresenter;
        this.presenterFactory = presenterFactory;
    }

    public boolean shouldShowAboveYourMoves() {
        // A cell that was previously on top still counts as above the moves, even when the current
        // location differs.
        return xPromoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.TOP
                || xPromoManager.isNetworkCellPreviouslyOnTop();
    }

    public boolean shouldShowBelowYourMoves() {
        return xPromoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.BOTTOM;
    }

    public boolean showShowInYourMove() {
        return xPromoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.YOUR_MOVES;
    }

    public boolean isEnabled() {
        // Requires the feature flag, plus either a valid location or the previously-on-top case
        // that shouldShowAboveYourMoves also accepts.
        return xPromoManager.isXPromoEnabled()
                && (xPromoManager.getNetworkCellLocation() != XPromoNetworkCellLocation.INVALID
                        || xPromoManager.isNetworkCellPreviouslyOnTop());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<XPromoMilestone> milestones = xPromoManager.getNetworkCellDetails();

        if (!ListUtils.isEmpty(milestones)) {

            List<RecyclerViewPresenter> widgetCarouselCellPresenters = new ArrayList<>();
            // Example: with three milestones, an enabled carousel gets three widgets at indexes 0
            // to 2. A disabled carousel gets only index 0, because the check comes after the first
            // add.
            for (int i = 0; i < milestones.size(); i++) {
                widgetCarouselCellPresenters.add(presenterFactory.create(milestones.get(i), i));

                // without the carousel only the first widget is shown
                if (!xPromoManager.isCarouselEnabled()) {
                    break;
                }
            }

            carouselPresenter.setPresenters(widgetCarouselCellPresenters);

            return presenters;
        } else {
            // With no milestones, nothing is returned, not even the header, and the carousel keeps
            // its earlier contents.
            return new ArrayList<>();
        }
    }

}
