package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.AppTrackingViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.AppTrackingViewHolder$Presenter;

import javax.inject.Inject;

/**
 * Cell asking the user to review app tracking settings; either action counts it as seen and
 * dismisses it.
 */
public class AppTrackingPresenter extends RecyclerViewPresenter<Void> implements AppTrackingViewHolder$Presenter {
    private SettingsNavigator settingsNavigator;

    @Inject
    public AppTrackingPresenter(SettingsNavigator settingsNavigator) {
        super(AppTrackingViewHolder.class);
        this.settingsNavigator = settingsNavigator;
    }

    @Override
    public void handleCellClicked() {
        // Both the click and the close count as one more view of this cell.
        Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
        Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_review_settings");
        settingsNavigator.execute(1);

        // Removes this cell and the item before it, so no header is left over.
        adapter.removeItemAndPrevious(this);
    }

    @Override
    public void handleAppTrackingCellCloseClicked() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
        Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_x");

        adapter.removeItemAndPrevious(this);
    }
}
