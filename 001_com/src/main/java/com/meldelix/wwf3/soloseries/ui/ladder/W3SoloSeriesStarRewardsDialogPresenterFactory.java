/*
 * Builds star rewards dialog presenters when the caller already has all five collaborators in
 * hand, instead of resolving them through providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import javax.inject.Inject;

public final class W3SoloSeriesStarRewardsDialogPresenterFactory {
  @Inject
  public W3SoloSeriesStarRewardsDialogPresenterFactory() {
  }

  public final W3SoloSeriesStarRewardsDialogPresenter create(
      W3SoloSeriesStarRewardsDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor, W3SoloSeriesTaxonomyHelper taxonomyHelper) {
    // Arguments are passed in the same order as the presenter constructor. Each call returns a new
    // presenter that is not kept here.
    return new W3SoloSeriesStarRewardsDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor, taxonomyHelper);
  }
}
