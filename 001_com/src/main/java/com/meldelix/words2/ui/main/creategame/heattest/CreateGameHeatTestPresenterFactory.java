/*
 * Holds the shared tracker, dialog navigator and manager so each test's data can be turned into
 * its own presenter with one create call; the same collaborators are passed to every presenter it
 * makes.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.HeatTestDialogNavigator;

import javax.inject.Inject;

public class CreateGameHeatTestPresenterFactory {
  private Words2ZTrackHelper tracker;
  private HeatTestDialogNavigator dialogNavigator;
  private CreateGameHeatTestManager heatTestManager;

  @Inject
  public CreateGameHeatTestPresenterFactory(
      Words2ZTrackHelper tracker,
      HeatTestDialogNavigator dialogNavigator,
      CreateGameHeatTestManager heatTestManager) {
    this.tracker = tracker;
    this.dialogNavigator = dialogNavigator;
    this.heatTestManager = heatTestManager;
  }

  /**
   * Returns a new presenter on every call; nothing is cached.
   */
  public CreateGameHeatTestPresenter create(CreateGameHeatTestData heatTestData) {
    return new CreateGameHeatTestPresenter(
        tracker, dialogNavigator, heatTestManager, heatTestData);
  }
}
