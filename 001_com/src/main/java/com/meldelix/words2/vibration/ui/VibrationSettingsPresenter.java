/*
 * Shows the vibration setting as a checkbox cell. The base presenter gets the label string and the
 * use case that reads the stored value. A click flips the inherited checked flag, redraws the cell
 * and stores the new value.
 */
package com.meldelix.words2.vibration.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase;
import com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class VibrationSettingsPresenter extends CheckboxContentPresenter {
  private SetVibrationSettingsUseCase setVibrationSettingsUseCase;
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public VibrationSettingsPresenter(GetVibrationSettingsUseCase getVibrationSettingsUseCase,
                                    SetVibrationSettingsUseCase setVibrationSettingsUseCase,
                                    SettingsTaxonomyHelper settingsTaxonomyHelper) {
    super(R.string.game_settings_vibration, getVibrationSettingsUseCase);
    this.setVibrationSettingsUseCase = setVibrationSettingsUseCase;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void onCheckBoxClicked() {
    // The helper is told the value from before the flip. For example, clicking a ticked box
    // reports true, then checked becomes false and false is stored.
    settingsTaxonomyHelper.onVibrationCheckboxClick(checked);
    checked = !checked;
    // The cell is redrawn before the set use case is handed the new value.
    updateCellSafe();
    setVibrationSettingsUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_bottom_states;
  }
}
