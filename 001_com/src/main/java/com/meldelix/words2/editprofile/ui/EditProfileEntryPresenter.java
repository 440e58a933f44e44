/*
 * Drives the settings cell that opens profile editing: a click logs an analytics event, asks the
 * navigator to open the edit screen and then refreshes the cell. The cell uses the white states
 * background and stays usable offline.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileEntryPresenter extends SettingsOptionWithLinkPresenter {

  private EditProfileNavigator navigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public EditProfileEntryPresenter(EditProfileNavigator navigator, Words2ZTrackHelper trackHelper) {
    super(R.string.profile_edit_title);
    showOverlayWhenOffline = false;
    this.navigator = navigator;
    this.trackHelper = trackHelper;
  }

  @Override
  public void onCellClicked() {
    // The event is logged before navigating, so it is counted even when no activity is there to
    // start the edit screen.
    trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null, null);
    navigator.execute(null);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffline() {
    return false;
  }
}
