/*
 * Handles the two taps on the app-tracking cell in a recycler list: the close button, and a tap on
 * the cell itself. Both paths increment the user's app-tracking seen count and log an analytics
 * event with their own action label. The cell tap also opens settings. Each path then removes this
 * item, together with the one before it, from the adapter.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

public class AppTrackingPresenter extends RecyclerViewPresenter<Void> implements AppTrackingViewHolder.Presenter {
  private SettingsNavigator settingsNavigator;

  @Inject
  public AppTrackingPresenter(SettingsNavigator settingsNavigator) {
    super(AppTrackingViewHolder.class);
    this.settingsNavigator = settingsNavigator;
  }

  @Override
  public void handleAppTrackingCellCloseClicked() {
    Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();

    Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_x");

    // The item before this presenter is the spacer that AppTrackingSection places directly ahead
    // of it, so the cell and its spacer leave the list together.
    adapter.removeItemAndPrevious(this);
  }

  @Override
  public void handleCellClicked() {
    Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();

    // This action label differs from the close path, so the two ways of leaving the cell are
    // counted separately.
    Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_review_settings");

    // Navigate to the settings screen
    settingsNavigator.execute(Integer.valueOf(1));

    adapter.removeItemAndPrevious(this);
  }
}
