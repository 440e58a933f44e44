/*
 * Builds XPromoWidgetPresenter instances. It holds the injected manager, track helper and
 * navigator and passes them to every presenter it creates, so callers supply only the per-cell
 * milestone and index.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.xpromo.ui.XPromoWidgetPresenter;
import android.support.annotation.NonNull;

import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.xpromo.ui.XPromoNavigator;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import javax.inject.Inject;

public class XPromoWidgetPresenterFactory {
    private final XPromoManager xPromoManager;
    private final Words2ZTrackHelper trackHelper;
    private final XPromoNavigator navigator;

    @Inject
    public XPromoWidgetPresenterFactory(XPromoManager xPromoManager, Words2ZTrackHelper trackHelper,
                                        XPromoNavigator navigator) {
        this.xPromoManager = xPromoManager;
        this.trackHelper = trackHelper;
        this.navigator = navigator;
    }

    @NonNull
    public XPromoWidgetPresenter create(XPromoMilestone milestone, int cellIndex) {
        // The presenter constructor takes the navigator before the track helper, the reverse of
        // this class's constructor, so keep the arguments in this order.
        return new XPromoWidgetPresenter(xPromoManager, navigator, trackHelper, milestone, cellIndex);
    }
}
