/*
 * Builds the Discover carousel section of a list: it sizes the carousel cells from the screen and
 * hands a header presenter and the carousel presenter to the list. The constructor and every
 * getPresenters call run calculateWidth. That method reads a column count from resources,
 * subtracts tablet gutters and pushes the cell width and scroll margins into the shared
 * DiscoverPresenter. getPresenters returns both presenters, header first, only while Discover is
 * enabled, and an empty list otherwise.
 */
package com.meldelix.words2.discover.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscoverSection implements Section {

    private DiscoverHeaderPresenter headerPresenter;
    private DiscoverPresenter presenter;
    private DiscoverManager discoverManager;

    private DiscoverEOSConfig eosConfig;
    private Words2Application application;
    private String fromScreen;
    private boolean isTablet;

    @Inject
    public DiscoverSection(
            DiscoverHeaderPresenter headerPresenter,
            DiscoverPresenter discoverPresenter,
            DiscoverManager discoverManager,
            DiscoverEOSConfig eosConfig,
            Words2Application application,
            @Named("is_tablet") boolean isTablet) {
        this.eosConfig = eosConfig;
        this.application = application;
        this.headerPresenter = headerPresenter;
        this.presenter = discoverPresenter;
        this.presenter.setFromScreen(this.fromScreen);
        this.discoverManager = discoverManager;

        // The header shows its offline overlay only on phones.
        this.headerPresenter.setShowOverlayWhenOffline(!isTablet);
        this.isTablet = isTablet;

        calculateWidth();
    }

    /**
     * The column count comes from a float dimension resource, and the result is truncated to whole
     * pixels. Worked phone case: width 1080 px and 2.5 columns give cellWidth (int)(1080 / 2.5) =
     * 432. On a tablet the width first loses the landscape right rail, then loses one tenDp when
     * the page size equals the column count, and the cell then loses another tenDp.
     */
    public void calculateWidth() {
        TypedValue outValue = new TypedValue();
        application.getResources().getValue(R.dimen.discover_cell_size, outValue, true);
        float columns = outValue.getFloat();;

        Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetric = new DisplayMetrics();
        display.getMetrics(displayMetric);
        int width = displayMetric.widthPixels;
        int height = displayMetric.heightPixels;
        boolean isLandscape = width > height;
        if (isTablet && isLandscape) {
            int gutterWidth = (int) application.getResources().getDimension(R.dimen.tablet_landscape_right_rail_width);
            width -= gutterWidth;
            presenter.setLeftScrollMargin(Words2UXMetrics.tenDp);
        }

        if (isTablet && discoverManager.getPageSize() == columns) {
            width -= Words2UXMetrics.tenDp;
        }

        int cellWidth = (int) (width / columns);

        if (isTablet) {
            cellWidth -= Words2UXMetrics.tenDp;
            // The right scroll margin grows with the page size, one tenDp per cell in a page.
            presenter.setRightScrollMargin(discoverManager.getPageSize() * Words2UXMetrics.tenDp);
        }

        presenter.setDiscoverEntryCellWidth(cellWidth);
    }

    /**
     * Reads the DiscoverManager singleton rather than the injected discoverManager field.
     */
    protected boolean shouldShowDiscover() {
      return DiscoverManager.getInstance().isDiscoverEnabled();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> result = new ArrayList<>();

        if (shouldShowDiscover()) {
            // Recomputed on each call, so a rotation since construction changes the cell width
            // before the presenters are rebound.
            calculateWidth();
            headerPresenter.setTitle(eosConfig.getFeatureName().toUpperCase());
            result.add(headerPresenter);
            result.add(presenter);
        }

        return result;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
