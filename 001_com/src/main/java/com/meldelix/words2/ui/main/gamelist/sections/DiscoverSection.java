/*
 * Builds the discover block of the games list: a header titled with the feature name in upper
 * case, followed by the discover presenter. Before listing them, it recomputes the discover cell
 * width from the display size, the discover_cell_size resource and the manager's page size. The
 * display is re-read on every getPresenters call, so an orientation change is picked up on the
 * next call. On a tablet in landscape, the right rail width is removed first and a left scroll
 * margin is set.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscoverSection implements Section {
    private Words2Application app;
    private DiscoverHeaderPresenter headerPresenter;
    private DiscoverPresenter discoverPresenter;
    private DiscoverManager discoverManager;
    private boolean isTablet;

    @Inject
    public DiscoverSection(DiscoverHeaderPresenter headerPresenter, DiscoverPresenter discoverPresenter, DiscoverManager discoverManager, Words2Application app, @Named("is_tablet") boolean isTablet) {
        this.app = app;
        this.headerPresenter = headerPresenter;
        this.discoverPresenter = discoverPresenter;
        this.discoverManager = discoverManager;
        // The offline overlay on the header is enabled on phones only.
        this.headerPresenter.setShowOverlayWhenOffline(!isTablet);
        this.isTablet = isTablet;
        // Runs once at construction so the presenter has a width before the first getPresenters
        // call.
        calculateWidth();
    }

    public void calculateWidth() {
        TypedValue outValue = new TypedValue();
        // The resource is read as a float with references resolved, then used as the divisor of
        // the available width.
        app.getResources().getValue(R.dimen.discover_cell_size, outValue, true);
        float discoverCellSize = outValue.getFloat();

        WindowManager wm = (WindowManager) app.getSystemService("window");
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // A square display counts as portrait.
        boolean isLandscape = screenWidth > screenHeight;

        if (isTablet && isLandscape) {
            screenWidth -= (int) app.getResources().getDimension(R.dimen.tablet_landscape_right_rail_width);
            discoverPresenter.setLeftScrollMargin(Words2UXMetrics.size10dp);
        }

        // Example on a phone: a 1080 px width with a cell size of 2.5 gives (int)(1080 / 2.5) =
        // 432. On a tablet whose page size equals the cell size, size10dp is taken off the width
        // before dividing.
        int discoverEntryCellWidth = (int) ((isTablet && discoverManager.getPageSize() == discoverCellSize ? screenWidth - Words2UXMetrics.size10dp : screenWidth) / discoverCellSize);

        if (isTablet) {
            // Tablets then take another size10dp off the cell width, and the right scroll margin
            // is size10dp times the page size.
            discoverEntryCellWidth -= Words2UXMetrics.size10dp;
            discoverPresenter.setRightScrollMargin(discoverManager.getPageSize() * Words2UXMetrics.size10dp);
        }

        discoverPresenter.setDiscoverEntryCellWidth(discoverEntryCellWidth);
    }

    protected boolean shouldShowDiscover() {
        return DiscoverManager.getInstance().isDiscoverEnabled();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        boolean shouldShow = shouldShowDiscover();

        if (shouldShow) {
            calculateWidth();
            headerPresenter.setTitle(discoverManager.getFeatureName().toUpperCase());
            presenters.add(headerPresenter);
            presenters.add(discoverPresenter);
        }
        return presenters;
    }
}
