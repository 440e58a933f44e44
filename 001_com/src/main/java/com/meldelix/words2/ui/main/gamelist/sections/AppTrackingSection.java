/*
 * Adds an app-tracking cell to the games list, preceded by a spacer cell, when the tracking
 * manager says it is appropriate. The two-presenter list and any tablet margins are built once in
 * the constructor. getPresenters only chooses between that list and an empty one.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AppTrackingPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AppTrackingSection implements Section {
    private AppTrackingManager appTrackingManager;
    private AppTrackingPresenter appTrackingPresenter;
    private SpacerPresenter spacerPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AppTrackingSection(AppTrackingManager appTrackingManager,
                              AppTrackingPresenter appTrackingPresenter,
                              @Named("is_tablet") boolean isTablet) {
        this.appTrackingManager = appTrackingManager;
        this.appTrackingPresenter = appTrackingPresenter;
        if (isTablet) {
            this.appTrackingPresenter.setMargins(
                    W2TabletGameListBuilder.cellPadding,
                    0,
                    W2TabletGameListBuilder.cellPadding,
                    0);
        }
        // The spacer's flag is true on phones and false on tablets.
        spacerPresenter = new SpacerPresenter(!isTablet);

        presenters = new ArrayList<>();
        // The spacer is added first so that it precedes the tracking cell in the list.
        presenters.add(spacerPresenter);
        presenters.add(this.appTrackingPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The manager is asked on every call, so visibility can change between refreshes. When the
        // cells are shown, the same list instance is returned each time, so modifying it would
        // change every later result.
        return appTrackingManager.showCellIfAppropriate(Words2Application.getInstance()) ? presenters : new ArrayList<>();
    }
}
