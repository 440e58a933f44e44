package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Settings checkbox row for the app tracking option; tapping the row itself opens the information
 * page.
 */
public class OptimizeAppSettingsPresenter extends CheckboxContentPresenter {
  private SetOptimizeAppNofiUseCase setOptimizeAppNotifUseCase;
  private AppTrackingInformationNavigator informationNavigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public OptimizeAppSettingsPresenter(GetOptimizeAppNotifUseCase goanuc,
                                      SetOptimizeAppNofiUseCase setOptimizeAppNotifUseCase,
                                      AppTrackingInformationNavigator informationNavigator,
                                      Words2ZTrackHelper trackHelper) {
    // Construct the base class
    super(R.string.game_settings_trackapps, goanuc);

    // Keep track of the use case that stores the setting
    this.setOptimizeAppNotifUseCase = setOptimizeAppNotifUseCase;

    // Keep reference to the navigator
    this.informationNavigator = informationNavigator;

    // This is the tracker used to record each checkbox toggle.
    this.trackHelper = trackHelper;
  }

  @Override
  public void onCheckBoxClicked() {
    // Toggle the state
    this.checked = !this.checked;

    // The new value is logged after toggling, so "on" means the user just enabled it.
    this.trackHelper.countAppTrackingSetting(this.checked ? "on" : "off");

    // Update and then request we update the proper value
    this.updateCellSafe();
    // The cell is redrawn first and the stored setting written afterwards, so the UI reflects the
    // click even while the write is running.
    this.setOptimizeAppNotifUseCase.execute(Boolean.valueOf(this.checked));
  }

  @Override
  public int getBackgroundResource() {
    // Styled as a middle cell of a grouped settings list.
    return R.drawable.cell_bg_white_middle_states;
  }

  @Override
  public void onCellClicked() {
    // Navigate to the information screen
    this.informationNavigator.execute(null);

    // Update cell, checkbox was not pressed, but let's make sure we don't get any bad state.
    this.updateCellSafe();
  }
}
