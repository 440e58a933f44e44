/*
 * Builds one XPromoWidgetPresenter per cross-promo cell. Dagger injects the manager, tracking
 * helper and navigator once, and create pairs those shared dependencies with each cell's milestone
 * and cell index.
 */
package com.meldelix.words2.xpromo.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;

public class XPromoWidgetPresenterFactory {
  @NonNull private final XPromoNavigator navigator;
  @NonNull private final XPromoManager xPromoManager;
  @NonNull private final Words2ZTrackHelper trackHelper;

  @Inject
  public XPromoWidgetPresenterFactory(@NonNull XPromoManager xPromoManager,
                                      @NonNull Words2ZTrackHelper trackHelper,
                                      @NonNull XPromoNavigator navigator) {
    this.xPromoManager = xPromoManager;
    this.trackHelper = trackHelper;
    this.navigator = navigator;
  }

  @NonNull
  public XPromoWidgetPresenter create(@NonNull XPromoMilestone milestone,
                                      int cellIndex) {
    // The presenter takes the navigator before the tracking helper, which is a different order
    // from this factory's own constructor.
    return new XPromoWidgetPresenter(this.xPromoManager, this.navigator, this.trackHelper, milestone, cellIndex);
  }
}
