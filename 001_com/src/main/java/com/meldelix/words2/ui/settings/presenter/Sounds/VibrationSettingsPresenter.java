/*
 * Backs the vibration on/off checkbox row. The label and getter use case go to the base presenter.
 * A click reports the prior state to the taxonomy helper, inverts the inherited checked flag,
 * refreshes the cell and persists the new value with the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetVibrationSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class VibrationSettingsPresenter extends CheckboxContentPresenter {
    private SetVibrationSettingsUseCase setVibrationSettingsUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public VibrationSettingsPresenter(GetVibrationSettingsUseCase gvsuc, SetVibrationSettingsUseCase setVibrationSettingsUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_vibration, gvsuc);
        this.setVibrationSettingsUseCase = setVibrationSettingsUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper gets the state before the toggle, so false here means vibration is being
        // switched on.
        this.settingsTaxonomyHelper.onVibrationCheckboxClick(this.checked);
        this.checked = !this.checked;
        updateCellSafe();
        this.setVibrationSettingsUseCase.execute(Boolean.valueOf(this.checked));
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }
}
